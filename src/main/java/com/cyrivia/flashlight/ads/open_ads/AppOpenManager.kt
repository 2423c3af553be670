/*
 * Loads and shows app-open ads, following the foreground activity through application lifecycle
 * callbacks. fetchAd tries the high-floor unit when one is configured and falls back once to the
 * normal unit. showAdIfAvailable shows the cached ad on the current activity, or else notifies the
 * listener and starts a load. The cached ad, the loading and showing flags and the current
 * activity are mutable state shared by these callbacks. After a dismissal the ad is cleared and
 * the next load begins.
 */
package com.cyrivia.flashlight.ads.open_ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.listener.OnPaidListener
import com.cyrivia.flashlight.screen.splash.SplashActivity

class AppOpenManager(private val application: Application) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    interface OpenAdsListener {
        fun dismissAds()
    }

    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    private var openAdsListener: OpenAdsListener? = null
    /**
     * Set only after the normal unit fails to load; reset by a successful load or a shown ad.
     */
    var loadFail = false

    /**
     * Blocks overlapping loads, except the one fallback retry.
     */
    private var isLoadingAd = false
    var isShowingAd = false

    companion object {
        private const val TAG               = "AppOpenManager"
        var isUserOutApp                    = false
    }

    init {
        // Constructing the manager registers it for both activity and process lifecycle events.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun getOpenAdsConfig(): AdUnit.OpenAdConfigs {
        return AdUnit.OpenAdConfigs(true, R.string.flash_open_id)
    }

    fun setOpenAdsListener(listener: OpenAdsListener?) {
        openAdsListener = listener
    }

    /** Request an ad */
    fun fetchAd(loadHighFloorIdFail: Boolean = false) {
        val openAdsConfig = getOpenAdsConfig()
        // While a load is running, a plain call returns here. The fallback passes true, so it gets
        // through even though isLoadingAd is still true from the first attempt.
        if (isAdAvailable() || !openAdsConfig.adsShowAvailable || (isLoadingAd && !loadHighFloorIdFail)) {
            return
        }

        isLoadingAd = true
        // Parsed as `if (fail) openId else (openIdHighFloor ?: openId)`; with no high-floor id, a
        // first attempt goes straight to openId.
        val adUnitId = if (loadHighFloorIdFail) openAdsConfig.openId else openAdsConfig.openIdHighFloor ?: openAdsConfig.openId

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setImmersiveMode(true)
                appOpenAd = ad
                loadFail = false
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // High floor id failed: retry once with the normal id
                if (adUnitId == openAdsConfig.openIdHighFloor) {
                    // isLoadingAd stays true across the retry. A failure of the normal id does not
                    // match this branch, so at most one retry happens.
                    fetchAd(true)
                    return
                }
                loadFail = true
                isLoadingAd = false
            }
        }

        val request = AdRequest.Builder().build()
        try {
            // The callback was assigned just above, so `!!` holds; the catch clears isLoadingAd so
            // that later fetches are not blocked.
            AppOpenAd.load(application, application.getString(adUnitId), request, loadCallback!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
            isLoadingAd = false
        }
    }

    fun showAdIfAvailable() {
        // The listener is always told to continue, but a new load starts only when no ad is on
        // screen.
        if (isShowingAd || !isAdAvailable()) {
            openAdsListener?.dismissAds()
            if (!isShowingAd) {
                fetchAd()
            }
            return
        }

        val openAdsConfig = getOpenAdsConfig()
        appOpenAd?.apply {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad before fetchAd lets the isAdAvailable guard pass, so the
                    // next ad is prefetched.
                    appOpenAd = null
                    isShowingAd = false
                    AdsManager.updateCurrentAdsType(AdsManager.TYPE_ADS_OPEN)
                    AdsManager.updateTimeShowAds()
                    fetchAd()
                    openAdsListener?.dismissAds()
                    AdsManager.IsReadyShowOpenAds = true
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show: ${adError.message}")
                    // The broken ad is dropped, so the next call loads a new one.
                    appOpenAd = null
                    // The show did not happen, so isShowingAd keeps its prior value.
                    openAdsListener?.dismissAds()
                    AdsManager.IsReadyShowOpenAds = true
                }

                override fun onAdShowedFullScreenContent() {
                    loadFail = false
                    // From here until dismissal, further show calls only notify the listener.
                    isShowingAd = true
                    AdsManager.IsReadyShowOpenAds = false
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Shared click counter kept in AdsManager.
                    AdsManager.currentAdClickEventCount++
                    AppTracking.setTrackAdClickEvent(
                        application,
                        "open",
                        application.getString(openAdsConfig.openId)
                    )
                }
            }

            // The paid listener is set again on every show, using the same config as the ad unit.
            this.setOnPaidEventListener(OnPaidListener(application, openAdsConfig))

            // With no tracked activity, the ad stays cached, so a later call can still show it.
            currentActivity?.let { activity ->
                show(activity)
            } ?: run {
                Log.w(TAG, "Current activity is null, cannot show ad")
                openAdsListener?.dismissAds()
            }
        }
    }


    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        // Availability depends only on the cached reference, which is cleared on dismissal or on a
        // failed show.
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Tracked at both start and resume, so a show targets the foreground activity.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // The splash screen is left out of the welcome-back flow.
        if (activity !is SplashActivity) {
            AdsManager.showWelcomeBackScreen(activity)
        }
        Log.d(TAG, "onActivityResumed: ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused: ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped: ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState: ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only if it is the tracked activity, so a newer activity is not lost.
        if (currentActivity == activity) {
            currentActivity = null
        }
        Log.d(TAG, "onActivityDestroyed: ${activity.localClassName}")
    }

    override fun onStart(owner: LifecycleOwner) {}

    fun getLastActivityName(): String? {
        // Null when no activity is currently tracked.
        return currentActivity?.localClassName
    }
}
