/*
 * Loads, caches and displays AdMob native ads for fixed screen configurations. showNative and
 * preloadAd both go through getOrLoadAd, which skips disabled configs, picks the high-floor or
 * plain unit id, and returns a cached ad or waits on a load already running for the same config.
 * Otherwise it starts a new load in the application scope. Loaded ads go into adCache under the
 * resource entry name of the id used. In-flight loads are tracked per config in loadingMap,
 * guarded by mutex. showNative removes the ad from the cache once it has been bound, so a
 * preloaded ad is shown only once.
 */
package com.cyrivia.flashlight.ads.native_ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdUnit.NativeAdConfigs
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.listener.AdsLoadListener
import com.cyrivia.flashlight.ads.listener.OnPaidListener
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object NativeAdsManager {

    /**
     * These switches are read only when a lazy config below is first built, so the Boolean that
     * config receives is whatever the flag held at that moment; changing a flag afterwards does
     * not reach an already built config.
     */
    var IsShowLanguageNativeAds = true
    var IsShowIntroNative = true
    var IsShowIntroFullNative = true
    var IsShowPermissionNative = true
    var IsShowFlashlightNative = true
    var IsShowSettingsFlashScreenNative = true
    var IsShowTryComingCallNative = true
    var IsShowInstallNative = true
    var IsShowFlashlightScreenNewNative = true
    var IsShowFlashAlertNative = true
    
    /**
     * The two resource ids are passed positionally; which one acts as the high-floor id is decided
     * by the NativeAdConfigs constructor.
     */
    val languageNative1: NativeAdConfigs by lazy { 
        NativeAdConfigs(
            IsShowLanguageNativeAds,
            R.string.flash_language_native_id_1_2,
            R.string.flash_language_native_id_1_1
        ) 
    }


    val languageNative2: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowLanguageNativeAds,
            R.string.flash_language_native_id_2_2,
            R.string.flash_language_native_id_2_1
        )

    }

    val introNative: NativeAdConfigs by lazy {
        NativeAdConfigs(IsShowIntroNative,
            R.string.intro_native_id)
    }

    val introFullNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowIntroFullNative,
            R.string.flash_full_native_intro_id,
            nativeType = NativeType.NATIVE_FULL
        )
    }

    val permissionNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowPermissionNative,
            R.string.permission_native_id
        )
    }
    /**
     * This config and flashlightScreenNewNative use the same id resource, so they share one
     * adCache entry, because the cache key is the resource entry name.
     */
    val flashlightScreenNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowFlashlightNative,
            R.string.flash_light_native_id
        )
    }
    /**
     * The call, SMS and notification configs all take the same IsShowSettingsFlashScreenNative
     * flag.
     */
    val alertCallPhoneNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowSettingsFlashScreenNative,
            R.string.flash_turn_on_for_incoming_call_native_id
        )
    }
    val alertSMSNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowSettingsFlashScreenNative,
            R.string.flash_turn_on_for_sms_native_id
        )
    }
    val alertNotificationNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowSettingsFlashScreenNative,
            R.string.flash_turn_on_for_notification_native_id
        )
    }


    val tryComingCallNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowTryComingCallNative,
            R.string.flash_try_incoming_call_native_id
        )
    }

    val installNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowInstallNative,
            R.string.flash_installing_native_id
        )
    }

    val flashlightScreenNewNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowFlashlightScreenNewNative,
            R.string.flash_light_native_id
        )
    }

    val flashAlertNative: NativeAdConfigs by lazy {
        NativeAdConfigs(
            IsShowFlashAlertNative,
            R.string.flash_alert_native_id
        )
    }

    /**
     * Ads are keyed by resource entry name, not by config. An entry is added in forNativeAd and
     * removed only by showNative after display.
     */
    private val adCache = mutableMapOf<String, NativeAd>()
    /**
     * Holds the Deferred of the load currently running for each config, so concurrent callers can
     * wait on one request instead of starting another.
     */
    private val loadingMap = mutableMapOf<NativeAdConfigs, Deferred<NativeAd?>>()
    private val mutex = Mutex()

    suspend fun showNative(
        context: Context,
        template: TemplateView,
        nativeAdConfigs: NativeAdConfigs,
        adsLoadListener: AdsLoadListener? = null,
        loadHighFloorIdFail: Boolean = false
    ) {
        val nativeAd = getOrLoadAd(
            context,
            nativeAdConfigs,
            adsLoadListener,
            loadHighFloorIdFail
        )

        if (nativeAd != null) {
            // Only a non-null ad is bound; the full-screen type additionally needs showLayoutAds
            // to reveal its layout.
            template.setStyles(NativeTemplateStyle.Builder().build())
            template.setNativeAd(nativeAd)
            if (nativeAdConfigs.nativeType == NativeType.NATIVE_FULL) {
                template.showLayoutAds()
            }
            
            // Xóa khỏi cache sau khi hiển thị
            val nativeId = context.resources.getResourceEntryName(nativeAdConfigs.nativeId) ?: ""
            // The ad may have been cached under either the high-floor or the plain id's name, so
            // both names are removed. Without a high-floor id, both resolve to the same name.
            val nativeIdHigh = context.resources.getResourceEntryName(nativeAdConfigs.nativeIdHighFloor ?: nativeAdConfigs.nativeId) ?: ""
            adCache.remove(nativeId)
            adCache.remove(nativeIdHigh)
            
            adsLoadListener?.onAdLoaded()
        } else {
            adsLoadListener?.onFailedToLoad()
        }
    }

    /**
     * This takes the same path as showNative but binds nothing and leaves the ad in adCache for a
     * later showNative. The listener receives only onLoadHighFloorFail and onClickLimited, never
     * onAdLoaded or onFailedToLoad.
     */
    suspend fun preloadAd(
        context: Context,
        nativeAdConfigs: NativeAdConfigs,
        loadHighFloorIdFail: Boolean = false,
        onLoadListener: AdsLoadListener?
    ): NativeAd? {
        return getOrLoadAd(context, nativeAdConfigs, onLoadListener, loadHighFloorIdFail)
    }

    private suspend fun getOrLoadAd(
        context: Context,
        nativeAdConfigs: NativeAdConfigs,
        adsLoadListener: AdsLoadListener?,
        loadHighFloorIdFail: Boolean = false
    ): NativeAd? {
        // A disabled config returns null without any request; showNative reports the failure.
        if (!nativeAdConfigs.adsShowAvailable) {
            return null
        }

        // With high-floor id H and plain id P, the first attempt loads H, and a retry with
        // loadHighFloorIdFail = true loads P. When H is null, P is loaded either way.
        val idToLoad = (if (loadHighFloorIdFail) null else nativeAdConfigs.nativeIdHighFloor)
            ?: nativeAdConfigs.nativeId
        val nativeId = context.resources.getResourceEntryName(idToLoad) ?: ""

        getCachedAd(nativeId)?.let {
            // A cache hit for languageNative2 alone is held back by 500 ms before it is returned.
            if (nativeAdConfigs == languageNative2) delay(500)
            return it
        }

        // A retry after a high-floor failure skips the in-flight check: the high-floor load for
        // this config is cancelled on failure, so waiting on it would only give null. The wait runs
        // outside the lock, so loads of other configs go on meanwhile, and a cancelled load gives
        // null.
        if (!loadHighFloorIdFail) {
            mutex.withLock { loadingMap[nativeAdConfigs] }?.let {
                it.join()
                return if (it.isCancelled) null else it.await()
            }
        }


        // Because the load runs in the application scope, cancelling the caller cancels only its
        // await. The request continues and can still fill adCache.
        val deferred = MyApplication.getInstance().applicationScope.async {
            // Full-screen ads start unmuted with custom controls and portrait media; all other
            // types start muted.
            val videoOptions = VideoOptions.Builder().apply {
                if (nativeAdConfigs.nativeType == NativeType.NATIVE_FULL) {
                    setStartMuted(false)
                    setCustomControlsRequested(true)
                } else {
                    setStartMuted(true)
                }
            }.build()

            val adOptions = NativeAdOptions.Builder().apply {
                setVideoOptions(videoOptions)
                if (nativeAdConfigs.nativeType == NativeType.NATIVE_FULL) {
                    setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                }
            }.build()

            suspendCancellableCoroutine { continuation ->
                val adLoader = AdLoader.Builder(context, context.getString(idToLoad))
                    .withNativeAdOptions(adOptions)
                    .forNativeAd { nativeAd ->
                        Log.d("-444222", "forNativeAd:")
                        nativeAd.onPaidEventListener = OnPaidListener(context, nativeAdConfigs)
                        // The ad is cached under the name of the id actually loaded, before the
                        // waiting coroutine is resumed. The isActive check stops a second resume
                        // on a continuation that is already finished or cancelled.
                        adCache[nativeId] = nativeAd
                        if (continuation.isActive) continuation.resume(nativeAd)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            Log.d("-444222", "onAdFailedToLoad:")
                            // A high-floor failure signals onLoadHighFloorFail and cancels this load:
                            // its own caller ends without a result and callers waiting on it get
                            // null. Only a failure of the plain id resumes with null, which the
                            // caller reports.
                            if (nativeAdConfigs.nativeIdHighFloor != null && nativeAdConfigs.nativeIdHighFloor == idToLoad) {
                                adsLoadListener?.onLoadHighFloorFail()
                                continuation.cancel()
                            } else {
                                if (continuation.isActive) continuation.resume(null)
                            }
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            AdsManager.currentAdClickEventCount++

                            if (AdsManager.currentAdClickEventCount >= AdsManager.MaxAdClickEventCountForOneSessionPerUser) {
                                adsLoadListener?.onClickLimited()
                            }

                            AppTracking.setTrackAdClickEvent(
                                context,
                                nativeAdConfigs.adsFormat
                            )
                        }
                    })
                    .build()

                adLoader.loadAd(AdRequest.Builder().build())

                // A cancelled load removes its own loadingMap entry, so later callers do not wait
                // on it.
                continuation.invokeOnCancellation {
                    loadingMap.remove(nativeAdConfigs)
                }
            }
        }

        // The entry is registered only after async has started, and the finally block below
        // removes it on success, null, failure or cancellation alike.
        mutex.withLock { loadingMap[nativeAdConfigs] = deferred }

        return try {
            deferred.await()
        } finally {
            mutex.withLock { loadingMap.remove(nativeAdConfigs) }
        }
    }

    /**
     * Reads the cache without removing the entry, so a cached ad stays available until showNative
     * removes it.
     */
    private fun getCachedAd(adUnitId: String): NativeAd? = adCache[adUnitId]
}
