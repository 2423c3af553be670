/*
 * Keeps one interstitial ad cached in a process-wide singleton, loads it through the Google Mobile
 * Ads SDK and reports each show attempt to a caller's InterstitialAdsListener. loadAd fills the
 * cache, trying the high-floor unit first and falling back to the normal one. Only
 * showInterstitial displays an ad, and it reloads after the ad closes or fails to show. Normal
 * screens go through showAds, whose RuleInter gate decides whether to try at all, while the splash
 * calls loadSplashAds and then showSplashAds. The splash fields and wait flag are shared between
 * the load callbacks and the main-looper polling in waitAndShow.
 */
package com.cyrivia.flashlight.ads.interstitial_ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.listener.OnPaidListener
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.screen.splash.SplashActivity
import com.cyrivia.flashlight.util.Utils

object InterstitialAdsManager {
    /**
     * Only one ad is held at a time; null means none is ready, and it is set back to null once the
     * ad is shown, dismissed or fails to show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True while a request is in flight; loadAd skips new requests while it is set, except the
     * retry with the normal id.
     */
    private var isLoading: Boolean = false
    /**
     * Held only between loadSplashAds and resetSplashAds, so onAdLoaded can show the splash ad as
     * soon as it arrives.
     */
    private var splashActivity: Activity? = null
    private var splashAdsListener: InterstitialAdsListener? = null

    private var currentInterAdsConfig: AdUnit.InterAdConfigs? = null

    /** Rule **/
    var NumberOfClickButton = 3
    /**
     * Clicks counted by RuleInter 2 and 3; set back to 1 each time an ad is allowed.
     */
    private var mCurrentNumberOfClickButton = 0
    /**
     * Cleared by stopHandler so late load callbacks no longer show or dismiss for the splash;
     * showAds sets it again.
     */
    private var mIsNotDismissSplashAds = true
    /**
     * 1 gates on the time window, 2 on the click count, 3 on both; any other value never shows an
     * ad.
     */
    var RuleInter = 1

    /**
     * Becomes adsShowAvailable of the splash config; false makes loadSplashAds do a plain load
     * without waiting.
     */
    var IsShowSplashAds = true


    /** Show Ads **/
    var isWaitSplashAds = false

    /**
     * Time out for show ads
     */
    private var checkTimeOutRunnable: Runnable? = null
    /**
     * Main-looper handler, so the polling in waitAndShow and the show it triggers run on the UI
     * thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Notify the listener to wait before showing ads
     */
    var IsShowLoadingAds = true

    fun resetSplashAds() {
        isWaitSplashAds = false
        splashActivity = null
        splashAdsListener = null
    }

    var IsShowInterSplashAds = true

    /**  Load Ads **/

    fun loadAd(
        activity: Activity,
        intersAdConfigs: AdUnit.InterAdConfigs = AdUnit.InterAdConfigs(
            true,
            R.string.flash_inters_id,
            R.string.flash_inters_id_1
        ),
        loadHighFloorIdFail: Boolean = false
    ) {
        // Skips the request when an ad is already cached, when the config disables ads, or when a
        // load is running, unless this call is the fallback retry.
        if (isAdLoaded() || (isLoading && !loadHighFloorIdFail) || !intersAdConfigs.adsShowAvailable) return

        currentInterAdsConfig = intersAdConfigs

        isLoading = true

        // The first attempt uses the high-floor id; the retry after its failure uses the normal
        // id.
        val interId =
            (intersAdConfigs.interIdHighFloor.takeIf { !loadHighFloorIdFail }
                ?: intersAdConfigs.interId)
        val adRequest = AdRequest.Builder()
            .build()
        InterstitialAd.load(activity,
            activity.getString(interId),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Immersive mode is set for every config except one whose interId is the
                    // splash unit.
                    if (intersAdConfigs.interId != R.string.flash_inters_splash_id)
                        ad.setImmersiveMode(true)
                    ad.onPaidEventListener = OnPaidListener(activity, intersAdConfigs)
                    interstitialAd = ad
                    isLoading = false
                    // If the splash is still waiting and stopHandler has not run, the ad is shown
                    // at once and the splash state cleared so it cannot be shown twice.
                    if (isWaitSplashAds && splashActivity != null && splashAdsListener != null && mIsNotDismissSplashAds) {
                        showInterstitial(splashActivity!!, splashAdsListener!!)
                        resetSplashAds()
                    }
                    loadAd(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("=444444444", "onAdFailedToLoad:" + error.message + " ")
                    interstitialAd = null
                    isLoading = false
                    // Retry with the normal id when the high floor id fails
                    if (interId == intersAdConfigs.interIdHighFloor) {
                        loadAd(activity, intersAdConfigs, true)
                    } else {
                        // When the normal id also fails, a waiting splash is released through
                        // onAdDismissed instead of waiting for a timeout, and a default load
                        // starts.
                        if (isWaitSplashAds && splashActivity != null && splashAdsListener != null && mIsNotDismissSplashAds) {
                            splashAdsListener?.onAdDismissed()
                            loadAd(activity)
                            resetSplashAds()
                        }
                    }
                }
            })

    }

    fun isAdLoaded(): Boolean {
        return interstitialAd != null
    }

    fun showAdsIfConditionOk(
        activity: Activity,
        interstitialAdsListener: InterstitialAdsListener,
    ) {

        // Upgraded users never see ads; the listener continues at once.
        if (isUpgraded()) {
            interstitialAdsListener.onAdDismissed()
            return
        }

        // onWaitAds comes before either branch, so the caller gets it even when the ad is already
        // cached.
        if (IsShowLoadingAds) {
            interstitialAdsListener.onWaitAds()
        }

        when {
            interstitialAd != null -> {
                showInterstitial(activity, interstitialAdsListener)
            }
            else -> {
                // A load already in flight is reused; waitAndShow then polls for up to its default
                // 5000 ms.
                if (!isLoading) {
                    loadAd(activity)
                }
                waitAndShow(activity, interstitialAdsListener)
            }
        }
    }

    fun showAds(activity: Activity, interstitialAdsListener: InterstitialAdsListener) {
        mIsNotDismissSplashAds = true
        val duringTimeIntersAdsCanShow = AdsManager.isDuringTimeIntersAdsCanShow
        // Read after the increments below, so the count includes this click.
        fun isClickCountOk() =
            mCurrentNumberOfClickButton == 1 || mCurrentNumberOfClickButton == NumberOfClickButton + 1
        // Example for rules 2 and 3 with NumberOfClickButton = 3: the counter goes 1 (show, reset
        // to 1), 2, 3, 4 (equals 3 + 1, show, reset to 1), so after the first click an ad is tried
        // every third click.
        when (RuleInter) {
            1 -> {
                if (duringTimeIntersAdsCanShow) {
                    showAdsIfConditionOk(activity, interstitialAdsListener)
                } else {
                    interstitialAdsListener.onAdDismissed()
                }
            }

            2 -> {
                mCurrentNumberOfClickButton++
                if (isClickCountOk()) {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(activity, interstitialAdsListener)
                } else {
                    interstitialAdsListener.onAdDismissed()
                }
            }

            3 -> {
                mCurrentNumberOfClickButton++
                if (isClickCountOk() && duringTimeIntersAdsCanShow) {
                    mCurrentNumberOfClickButton = 1
                    showAdsIfConditionOk(activity, interstitialAdsListener)
                } else {
                    interstitialAdsListener.onAdDismissed()
                }
            }

            else -> interstitialAdsListener.onAdDismissed()
        }
    }

    fun showSplashAds(
        activity: Activity,
        interstitialAdsListener: InterstitialAdsListener,
    ) {
        // If the splash load is still pending, this polls for up to MAX_TIME_AT_SPLASH. Clearing
        // the splash state stops onAdLoaded from also showing the ad and keeps no hold on the
        // splash. Otherwise it only sets the flag.
        if (isWaitSplashAds) {
            waitAndShow(activity, interstitialAdsListener, Constants.MAX_TIME_AT_SPLASH)
            resetSplashAds()
        } else {
            isWaitSplashAds = true
        }

    }

    fun loadSplashAds(activity: Activity) {
        splashActivity = activity
        // The activity must be a SplashActivity, otherwise this cast throws ClassCastException.
        splashAdsListener = activity as SplashActivity

        val intersAdConfigs = AdUnit.InterAdConfigs(
            IsShowSplashAds,
            R.string.flash_inters_splash_id,
            R.string.flash_inters_splash_id_1
        )

        // With splash ads disabled the default unit is loaded and isWaitSplashAds is left
        // unchanged.
        if (!intersAdConfigs.adsShowAvailable) {
            loadAd(activity)
        } else {
            // Set before the load so onAdLoaded or onAdFailedToLoad can act for the splash when
            // the callback returns.
            isWaitSplashAds = true
            loadAd(activity, intersAdConfigs)
        }
    }

    fun stopHandler() {
        // Only the most recently posted poll is stored, so this cancels that one alone.
        checkTimeOutRunnable?.let {
            handler.removeCallbacks(it)
        }
        mIsNotDismissSplashAds = false
    }

    private fun waitAndShow(
        activity: Activity,
        interstitialAdsListener: InterstitialAdsListener,
        timeOut: Long = 5000,
    ) {
        // Timeout is measured from the first check: with 5000 ms and 200 ms steps there are about
        // 25 checks before onAdDismissed.
        val startTime = System.currentTimeMillis()
        val checkTimeOutRunnable = object : Runnable {
            override fun run() {
                when {
                    isAdLoaded() -> {
                        showInterstitial(activity, interstitialAdsListener)
                    }
                    System.currentTimeMillis() - startTime > timeOut -> {
                        interstitialAdsListener.onAdDismissed()
                        isWaitSplashAds = false
                    }
                    else -> {
                        // Re-posts the same Runnable object, so removeCallbacks with the stored
                        // reference also removes the pending step.
                        handler.postDelayed(this, 200)
                    }
                }
            }
        }
        // Stored so stopHandler can cancel this poll.
        this.checkTimeOutRunnable = checkTimeOutRunnable
        handler.post(checkTimeOutRunnable)
    }

    private fun showInterstitial(
        activity: Activity,
        interstitialAdsListener: InterstitialAdsListener,
    ) {
        // A destroyed or finishing activity returns without calling the listener, and the cached
        // ad is kept for the next show.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // The ad is cleared once shown, so keep its unit id for click tracking
        val shownAdUnitId = interstitialAd?.adUnitId ?: ""
        // The callback is attached to the ad cached now; the show itself runs one second later.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdsManager.IsReadyShowOpenAds = true
                interstitialAd = null
                loadAd(activity)

                // updateTimeShowAds and updateCurrentAdsType run only after a real dismissal, not
                // after a failure to show.
                interstitialAdsListener.onAdDismissed()
                AdsManager.updateTimeShowAds()
                AdsManager.updateCurrentAdsType(AdsManager.TYPE_ADS_INTER)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                interstitialAdsListener.onAdDismissed()
                interstitialAd = null
                AdsManager.IsReadyShowOpenAds = true
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                // Open ads are blocked while the interstitial is on screen and re-enabled on
                // dismiss or failure.
                AdsManager.IsReadyShowOpenAds = false
                // Clearing here lets loadAd run again while this ad is visible; onAdClicked then
                // falls back to shownAdUnitId.
                interstitialAd = null
                interstitialAdsListener.onAdsShowed()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AppTracking.setTrackAdClickEvent(
                    activity,
                    "inter",
                    interstitialAd?.adUnitId ?: shownAdUnitId
                )
            }
        }

        // interstitialAd is read when the one-second delay ends, not when showInterstitial is
        // called.
        Utils.delayFunction(1000) {
            interstitialAd?.show(activity)
        }
    }

}
