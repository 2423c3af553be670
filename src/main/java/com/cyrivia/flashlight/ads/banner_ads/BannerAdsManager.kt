/*
 * Loads an anchored adaptive banner into a caller-supplied FrameLayout and reports the outcome
 * through AdsLoadListener. Each load picks one ad unit: the high-floor unit when one is configured
 * and the loadHighFloorIdFail flag is false, otherwise the regular unit. Failures are reported per
 * unit so the caller can tell a high-floor miss from a regular one. Clicks update a click counter
 * held in AdsManager, which is shared across loads, and paid events go to OnPaidListener.
 */
package com.cyrivia.flashlight.ads.banner_ads

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.listener.AdsLoadListener
import com.cyrivia.flashlight.ads.listener.OnPaidListener

object BannerAdsManager {
    private fun getAdRequestBuilder(): AdRequest.Builder {
        return AdRequest.Builder()
    }

    private fun getAdSize(
        activity: Activity
    ): AdSize {
        val displayMetrics = activity.resources.displayMetrics
        // Converts the screen width from pixels to dp, because the adaptive size call takes dp.
        // For example, 1080 px at density 2.75 gives 392 dp.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun loadBannerAds(
        activity: Activity,
        viewContainer: FrameLayout,
        bannerAdConfigs: AdUnit.BannerAdConfigs,
        adsLoadListener: AdsLoadListener,
        loadHighFloorIdFail: Boolean = false
    ) {
        // Returns before the container is touched, so any banner already shown stays in place.
        if (!bannerAdConfigs.adsShowAvailable) {
            return
        }

        val adView = AdView(activity)
        // Clears the container so it holds only this banner; a banner from an earlier load is
        // destroyed first.
        viewContainer.children.filterIsInstance<AdView>().forEach { it.destroy() }
        viewContainer.removeAllViews()
        viewContainer.addView(adView)

        adView.setAdSize(getAdSize(activity))

        // Passing loadHighFloorIdFail = true forces the regular id even when a high-floor id
        // exists.
        val adUnitId: Int =
            if (bannerAdConfigs.bannerIdHighFloor != null && !loadHighFloorIdFail)
                bannerAdConfigs.bannerIdHighFloor
            else
                bannerAdConfigs.bannerId
        adView.adUnitId = activity.getString(adUnitId)

        val extras = Bundle()
        val adRequestBuilder = getAdRequestBuilder()

        if (bannerAdConfigs.bannerType == BannerType.TYPE_COLLAPSIBLE) {
            // Only collapsible banners get this extra; it is attached as AdMob network extras, and
            // standard banners use a plain request.
            extras.putString("collapsible", "bottom")
            adRequestBuilder
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        val adRequest: AdRequest = adRequestBuilder.build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adsLoadListener.onAdLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // The high-floor branch is taken only when the unit that failed is the high-floor
                // id, so a failure with the regular id always reaches onFailedToLoad.
                if (bannerAdConfigs.bannerIdHighFloor != null && adUnitId == bannerAdConfigs.bannerIdHighFloor) {
                    adsLoadListener.onLoadHighFloorFail()
                } else {
                    adsLoadListener.onFailedToLoad()
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // The counter is not reset here, so onClickLimited fires on every click once the
                // session maximum is reached.
                AdsManager.currentAdClickEventCount++
                if (AdsManager.currentAdClickEventCount >= AdsManager.MaxAdClickEventCountForOneSessionPerUser) {
                    adsLoadListener.onClickLimited()
                }
                AppTracking.setTrackAdClickEvent(activity, bannerAdConfigs.adsFormat)

            }
        }
        adView.setOnPaidEventListener(OnPaidListener(activity, bannerAdConfigs))
    }
}
