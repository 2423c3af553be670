/*
 * Adapts the generated native-ad bindings to NativeAdsView and wraps NativeAdsManager and
 * BannerAdsManager with logic that swaps between a shimmer placeholder and the ad. Callers pass a
 * binding and an ad config to loadNativeAds or loadBannerAds. These hide the ad view, start the
 * shimmer, then hand the manager a listener whose callbacks reveal the ad, collapse the container
 * or retry. An onLoadHighFloorFail callback repeats the same call with loadHighFloorIdFail set to
 * true. preloadNative follows the same retry path without touching any view.
 */
package com.cyrivia.flashlight.extension

import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.banner_ads.BannerAdsManager
import com.cyrivia.flashlight.ads.banner_ads.BannerType
import com.cyrivia.flashlight.ads.listener.AdsLoadListener
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.ads.native_ads.NativeAdsView
import com.cyrivia.flashlight.ads.native_ads.NativeType
import com.cyrivia.flashlight.ads.native_ads.TemplateView
import com.cyrivia.flashlight.databinding.LayoutAdsNativeFullBinding
import com.cyrivia.flashlight.databinding.LayoutAdsNativeMediumBinding
import com.cyrivia.flashlight.databinding.LayoutAdsNativeSmallBinding
import com.cyrivia.flashlight.databinding.LayoutBannerBinding
import io.supercharge.shimmerlayout.ShimmerLayout
import kotlinx.coroutines.launch

/**
 * Each access creates a new adapter object whose properties are read from the binding at that
 * moment.
 */
val LayoutAdsNativeMediumBinding.asNativeAdsView: NativeAdsView
    get() = object : NativeAdsView {
        override val templateView: TemplateView = myTemplate
        override val shimmerLayout: ShimmerLayout = this@asNativeAdsView.shimmerLayout
        override val root: FrameLayout = this@asNativeAdsView.root
    }

val LayoutAdsNativeSmallBinding.asNativeAdsView: NativeAdsView
    get() = object : NativeAdsView {
        override val templateView: TemplateView = myTemplateSmall
        override val shimmerLayout: ShimmerLayout = this@asNativeAdsView.shimmerLayout
        override val root: FrameLayout = this@asNativeAdsView.root
    }

/**
 * Because shimmerLayout is null for this layout, every shimmer step in loadNativeAds is skipped by
 * the safe calls.
 */
val LayoutAdsNativeFullBinding.asNativeAdsView: NativeAdsView
    get() = object : NativeAdsView {
        // The full-screen native layout has no shimmer placeholder
        override val shimmerLayout: ShimmerLayout? = null
        override val templateView: TemplateView = layoutAdsFullNative
        override val root: FrameLayout = this@asNativeAdsView.root
    }

fun FragmentActivity.loadNativeAds(
    nativeAdsView: NativeAdsView,
    nativeAdConfigs: AdUnit.NativeAdConfigs,
    isShowShimmerLoading: Boolean = true,
    onAdLoaded: (() -> Unit)? = null,
    onFailedToLoad: (() -> Unit)? = null,
    loadHighFloorIdFail: Boolean = false
) {
    // Runs inside the activity's lifecycleScope, so the launched coroutine is tied to that
    // activity's lifecycle.
    lifecycleScope.launch {
        if (isShowShimmerLoading) {
            // The template stays laid out but transparent, so onAdLoaded can reveal it by
            // restoring alpha while the shimmer holds the space.
            nativeAdsView.templateView.alpha = 0F
            nativeAdsView.shimmerLayout?.apply {
                beVisible()
                startShimmerAnimation()
            }
        } else {
            // Without a shimmer, the template is shown at once and any placeholder is hidden and
            // stopped.
            nativeAdsView.templateView.alpha = 1F
            nativeAdsView.shimmerLayout?.apply {
                beGone()
                stopShimmerAnimation()
            }
        }
        // Root is made visible in both branches, because an earlier onFailedToLoad or
        // onClickLimited may have hidden it with beGone.
        nativeAdsView.root.beVisible()
        NativeAdsManager.showNative(
            context = this@loadNativeAds,
            template = nativeAdsView.templateView,
            nativeAdConfigs = nativeAdConfigs,
            loadHighFloorIdFail = loadHighFloorIdFail,
            adsLoadListener = object : AdsLoadListener {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    nativeAdsView.templateView.alpha = 1F
                    nativeAdsView.shimmerLayout?.apply {
                        beGone()
                        stopShimmerAnimation()
                    }
                    onAdLoaded?.invoke()
                }

                override fun onFailedToLoad() {
                    super.onFailedToLoad()
                    Log.d("444333333333", "onFailedToLoad: ")
                    // For NATIVE_FULL only the template is hidden and the root stays visible;
                    // every other native type collapses the whole root.
                    if (nativeAdConfigs.nativeType == NativeType.NATIVE_FULL) {
                        nativeAdsView.templateView.beGone()
                    } else {
                        nativeAdsView.root.beGone()
                    }
                    onFailedToLoad?.invoke()
                }

                // Calls loadNativeAds again with the same arguments and loadHighFloorIdFail set to
                // true, which repeats the shimmer setup and shows root again before the second
                // request.
                override fun onLoadHighFloorFail() {
                    loadNativeAds(
                        nativeAdsView,
                        nativeAdConfigs,
                        isShowShimmerLoading,
                        onAdLoaded,
                        onFailedToLoad,
                        true
                    )
                }

                // Hides the whole container whatever the native type, unlike onFailedToLoad.
                override fun onClickLimited() {
                    super.onClickLimited()
                    nativeAdsView.root.beGone()
                }

            }
        )
    }
}

/**
 * Asks the manager to load an ad ahead of time with no view attached. Apart from the high-floor
 * retry, every callback only calls the interface default.
 */
fun FragmentActivity.preloadNative(
    nativeAdConfigs: AdUnit.NativeAdConfigs,
    loadHighFloorIdFail: Boolean = false
) {
    lifecycleScope.launch {
        NativeAdsManager.preloadAd(
            context = this@preloadNative,
            nativeAdConfigs = nativeAdConfigs,
            loadHighFloorIdFail = loadHighFloorIdFail,
            onLoadListener = object : AdsLoadListener {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onFailedToLoad() {
                    super.onFailedToLoad()
                }

                override fun onLoadHighFloorFail() {
                    // Retries once more through the same function, with the high-floor flag set.
                    preloadNative(nativeAdConfigs, true)
                }

                override fun onClickLimited() {
                    super.onClickLimited()
                }

            }
        )
    }
}

/**
 * Unlike loadNativeAds, this runs directly on the calling thread without lifecycleScope and always
 * shows the shimmer. onAdCompleted fires after either a load or a failure.
 */
fun FragmentActivity.loadBannerAds(
    bannerAdConfigs: AdUnit.BannerAdConfigs,
    layoutBannerBinding: LayoutBannerBinding,
    loadHighFloorIdFail: Boolean = false,
    onAdCompleted: (() -> Unit)? = null
) {
    layoutBannerBinding.layoutAdView.alpha = 0F
    layoutBannerBinding.shimmerLoading.apply {
        beVisible()
        startShimmerAnimation()
    }
    BannerAdsManager.loadBannerAds(
        activity = this,
        viewContainer = layoutBannerBinding.layoutAdView,
        bannerAdConfigs = bannerAdConfigs,
        adsLoadListener = object : AdsLoadListener {
            override fun onAdLoaded() {
                super.onAdLoaded()
                layoutBannerBinding.layoutAdView.alpha = 1F
                layoutBannerBinding.shimmerLoading.apply {
                    beGone()
                    stopShimmerAnimation()
                }
                onAdCompleted?.invoke()
            }

            override fun onFailedToLoad() {
                super.onFailedToLoad()
                // Collapses the whole banner layout, the shimmer view included.
                layoutBannerBinding.root.beGone()
                onAdCompleted?.invoke()
            }

            // The retry forwards onAdCompleted, so the caller is notified when the retried load
            // finishes rather than at this point.
            override fun onLoadHighFloorFail() {
                loadBannerAds(
                    bannerAdConfigs,
                    layoutBannerBinding,
                    true,
                    onAdCompleted
                )
            }

            override fun onClickLimited() {
                super.onClickLimited()
                layoutBannerBinding.root.beGone()
            }

        },
        loadHighFloorIdFail = loadHighFloorIdFail
    )
}

fun FragmentActivity.loadBannerAds(
    bannerId: Int,
    isShowBanner: Boolean,
    layoutBannerBinding: LayoutBannerBinding
) {
    // Wraps the id and flag in a standard-type config; the constructor takes the flag, then the
    // type, then the id.
    val bannerAdConfigs = AdUnit.BannerAdConfigs(
        isShowBanner,
        BannerType.TYPE_STANDARD,
        bannerId
    )
    loadBannerAds(bannerAdConfigs, layoutBannerBinding)

}

fun FragmentActivity.loadCollapseBannerAds(
    bannerId: Int,
    isShowBanner: Boolean,
    layoutBannerBinding: LayoutBannerBinding
) {
    // Same as the standard overload except for TYPE_COLLAPSIBLE. onAdCompleted is left at its null
    // default, so the caller gets no completion callback.
    val bannerAdConfigs = AdUnit.BannerAdConfigs(
        isShowBanner,
        BannerType.TYPE_COLLAPSIBLE,
        bannerId
    )
    loadBannerAds(bannerAdConfigs, layoutBannerBinding)

}
