/*
 * Loads and shows one rewarded interstitial ad for the whole app, held in a singleton with one
 * cached ad and a loading flag. loadAd tries the high-floor unit first when one is configured and
 * falls back once to the normal unit if that fails. A successful load attaches a paid-event
 * listener and caches the ad. showAds either shows the cached ad or starts a load and polls on the
 * main thread until an ad arrives or five seconds pass. Once shown, the cache is cleared, and
 * dismissal or a show failure starts the next load.
 */
package com.cyrivia.flashlight.ads.reward_ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.listener.OnPaidListener
import com.cyrivia.flashlight.util.Utils

object RewardInterstitialAdsManager {
    /**
     * The single cached ad; null means none is ready, and isAdLoaded is derived only from this
     * field.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Set before each request and cleared only in the load callbacks, so overlapping calls do not
     * issue duplicate requests.
     */
    private var isLoading = false

    val isAdLoaded: Boolean
        get() = rewardedInterstitialAd != null

    // Khởi tạo RewardAdConfigs cho RewardInterstitial
    private val rewardAdConfigs: AdUnit.RewardAdConfigs
        get() = AdUnit.RewardAdConfigs(
            true,
            RewardType.REWARD_INTERSTITIAL,
            R.string.flash_reward_id
        )

    fun loadAd(context: Context, loadHighFloorIdFail: Boolean = false) {
        val adConfigs = rewardAdConfigs

        // The fallback retry passes loadHighFloorIdFail=true so it gets past this check, because
        // isLoading is still set from the failed high-floor attempt.
        if (isAdLoaded || (isLoading && !loadHighFloorIdFail) || !adConfigs.adsShowAvailable) return

        isLoading = true
        val request = AdRequest.Builder().build()

        // Example: with a high-floor id configured, the first call uses it; after that request
        // fails, the retry passes true and uses rewardId instead.
        val rewardId = if (adConfigs.rewardIdHighFloor != null && !loadHighFloorIdFail) {
            adConfigs.rewardIdHighFloor
        } else {
            adConfigs.rewardId
        }

        RewardedInterstitialAd.load(context,
            context.getString(rewardId),
            request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Only a failed high-floor request triggers a retry, and a failure of the
                    // normal id ends the attempt and clears isLoading, so each load falls back at
                    // most once.
                    if (adConfigs.rewardIdHighFloor == null || rewardId != adConfigs.rewardIdHighFloor
                    ) {
                        rewardedInterstitialAd = null
                        isLoading = false
                    } else {
                        loadAd(context, true)
                    }
                }

                override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                    super.onAdLoaded(rewardedInterstitialAd)
                    rewardedInterstitialAd.onPaidEventListener =
                        OnPaidListener(context, adConfigs)
                    // The qualified name is needed because the callback parameter shadows the
                    // object's field.
                    this@RewardInterstitialAdsManager.rewardedInterstitialAd = rewardedInterstitialAd
                    isLoading = false
                }
            })
    }

    fun showAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        if (!rewardAdConfigs.adsShowAvailable) {
            rewardAdsListener.onLoadFailOrShowFail()
            return
        }
        // onWaitRewardAds is reported on both paths, even when an ad is already cached.
        rewardAdsListener.onWaitRewardAds()
        if (rewardedInterstitialAd == null) {
            // When a request is already in flight, no new load starts and the polling waits for
            // that request instead.
            if (!isLoading)
                loadAd(activity)
            waitAndShow(activity, rewardAdsListener, onUserEarnedRewardListener)
        } else {
            showRewardAds(activity, rewardAdsListener, onUserEarnedRewardListener)
        }
    }

    private fun showRewardAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        // Returns without calling any listener, so the caller stays in its waiting state.
        if (activity.isDestroyed || activity.isFinishing) return

        // Kept so the click event can report the unit id after the field is cleared on show
        val shownAd = rewardedInterstitialAd
        rewardedInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdsManager.IsReadyShowOpenAds = true
                rewardedInterstitialAd = null
                loadAd(activity)
                AdsManager.updateTimeShowAds()
                rewardAdsListener.onRewardDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                rewardAdsListener.onLoadFailOrShowFail()
                rewardedInterstitialAd = null
                AdsManager.IsReadyShowOpenAds = true
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                AdsManager.IsReadyShowOpenAds = false
                // Clearing the field as soon as the ad appears makes isAdLoaded false, so a
                // showAds call during display starts a new load instead of reusing this ad.
                rewardedInterstitialAd = null
            }

            override fun onAdClicked() {
                super.onAdClicked()
                val adUnitId = shownAd?.adUnitId ?: ""
                AppTracking.setTrackAdClickEvent(activity, "reward_inter", adUnitId)
            }
        }
        // The field is read only after the 1000 ms delay, so if it is cleared in the meantime,
        // nothing is shown.
        Utils.delayFunction(1000L) {
            rewardedInterstitialAd?.show(activity, onUserEarnedRewardListener)
        }
    }

    private fun waitAndShow(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
        timeOut: Long = 5000L
    ) {
        val handler = Handler(Looper.getMainLooper())
        val startTime = System.currentTimeMillis()

        handler.post(object : Runnable {
            override fun run() {
                if (isAdLoaded) {
                    showRewardAds(activity, rewardAdsListener, onUserEarnedRewardListener)
                } else {
                    val elapsed = System.currentTimeMillis() - startTime
                    // Polling every 200 ms against a 5000 ms timeout gives about 25 checks before
                    // failure is reported; the loop then stops, but the pending load continues and
                    // may cache an ad for a later call.
                    if (elapsed > timeOut) {
                        rewardAdsListener.onLoadFailOrShowFail()
                    } else {
                        handler.postDelayed(this, 200L)
                    }
                }
            }
        })
    }
}
