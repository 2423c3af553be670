/*
 * Keeps at most one loaded rewarded ad in singleton state and shows it on request. loadAd requests
 * an ad, first with rewardIdHighFloor when the config has one and then with rewardId if that
 * fails, while isLoading stops a second request from starting. showAds either shows the held ad or
 * starts a load and polls through waitAndShow until the ad appears or the timeout passes.
 * showRewardAds attaches full-screen callbacks that clear the held ad once it shows, reload after
 * a dismissal or a show failure, and toggle AdsManager.IsReadyShowOpenAds around the display.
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
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.listener.OnPaidListener
import com.cyrivia.flashlight.util.Utils

object RewardAdsManager {
    /**
     * Null means nothing is ready to show; isAdLoaded reports this and loadAd checks it before
     * requesting.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Set when a request starts and cleared only by the load callbacks; showAds reads it so it
     * does not start a second request.
     */
    private var isLoading = false


    fun isAdLoaded(): Boolean {
        return rewardedAd != null
    }

    /**
     * Built fresh on every call; loadAd and showAds both gate on its adsShowAvailable.
     */
    private fun getRewardAdConfigs(): AdUnit.RewardAdConfigs {
        return AdUnit.RewardAdConfigs(
            isShowReward = true,
            rewardType = RewardType.REWARD_NORMAL,
            rewardId = R.string.flash_reward_id,
        )
    }

    /**
     * loadHighFloorIdFail is true only on the retry from onAdFailedToLoad, which lets that retry
     * pass the isLoading check (still true from the failed attempt) and forces the plain rewardId.
     */
    fun loadAd(context: Context, loadHighFloorIdFail: Boolean = false) {
        val rewardAdConfigs = getRewardAdConfigs()
        if (!isAdLoaded() && (!isLoading || loadHighFloorIdFail) && rewardAdConfigs.adsShowAvailable) {
            isLoading = true

            val adRequest = AdRequest.Builder().build()
            // For example, with rewardIdHighFloor set, the first call requests it, and a failure
            // retries with rewardId; with it null, rewardId is requested directly.
            val rewardId =
                if (rewardAdConfigs.rewardIdHighFloor != null && loadHighFloorIdFail.not()) {
                    rewardAdConfigs.rewardIdHighFloor
                } else {
                    rewardAdConfigs.rewardId
                }
            RewardedAd.load(context,
                context.getString(rewardId),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        val rewardIdHighFloorValue = rewardAdConfigs.rewardIdHighFloor
                        // The high floor id failed: retry with the normal id
                        if (rewardIdHighFloorValue != null && rewardId == rewardIdHighFloorValue) {
                            loadAd(context, true)
                        } else {
                            // Clearing isLoading here lets the next showAds or loadAd start a
                            // fresh request.
                            rewardedAd = null
                            isLoading = false
                        }
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        ad.setImmersiveMode(true)
                        ad.onPaidEventListener = OnPaidListener(context, rewardAdConfigs)
                        rewardedAd = ad
                        isLoading = false
                    }
                })
        }
    }


    fun showAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
    ) {
        //Show reward ads
        val rewardAdConfigs = getRewardAdConfigs()
        if (rewardAdConfigs.adsShowAvailable) {
            rewardAdsListener.onWaitRewardAds()
            if (rewardedAd == null) {
                // While a request is already in flight, just wait for its result instead of
                // starting another.
                if (isLoading.not()) loadAd(activity)
                waitAndShow(activity, rewardAdsListener, onUserEarnedRewardListener)
            } else {
                showRewardAds(activity, rewardAdsListener, onUserEarnedRewardListener)
            }
        } else {
            // The caller learns of the failure at once, without any waiting.
            rewardAdsListener.onLoadFailOrShowFail()
        }
    }


    fun showRewardAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
    ) {
        // When the activity is finishing or destroyed, nothing is shown and no listener method is
        // called.
        if (activity.isDestroyed.not() && activity.isFinishing.not()) {
            // Kept so that clicks can still be tracked after rewardedAd is cleared on show
            val shownAd = rewardedAd
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Allows open ads again, drops the shown ad and starts loading the next one before
                // telling the caller.
                override fun onAdDismissedFullScreenContent() {
                    AdsManager.IsReadyShowOpenAds = true
                    rewardedAd = null
                    loadAd(activity)
                    AdsManager.updateTimeShowAds()
                    rewardAdsListener.onRewardDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    rewardAdsListener.onLoadFailOrShowFail()
                    rewardedAd = null
                    AdsManager.IsReadyShowOpenAds = true
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Clears the held ad as soon as it is on screen, so isAdLoaded turns false and
                    // the same ad is never shown twice; open ads stay blocked meanwhile.
                    AdsManager.IsReadyShowOpenAds = false
                    rewardedAd = null
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    AdsManager.currentAdClickEventCount++
                    AppTracking.setTrackAdClickEvent(activity, "reward", (rewardedAd ?: shownAd)?.adUnitId ?: "")
                }
            }

            Utils.delayFunction(1000L) {
                // rewardedAd is read when the delay ends, so if it was cleared in the meantime
                // nothing is shown.
                rewardedAd?.show(activity, onUserEarnedRewardListener)
            }
        }
    }

    private fun waitAndShow(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener,
        timeOut: Long = 5000L,
    ) {
        // Uses the main looper, so each check and the call to showRewardAds run on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        val startTime = System.currentTimeMillis()

        // Poll every 200 ms until the ad is loaded or the timeout has passed
        handler.post(object : Runnable {
            override fun run() {
                if (isAdLoaded()) {
                    showRewardAds(activity, rewardAdsListener, onUserEarnedRewardListener)
                } else {
                    // With the default 5000 ms timeout, this allows roughly 25 re-posts at 200 ms
                    // before failure is reported.
                    if (System.currentTimeMillis() - startTime > timeOut) {
                        rewardAdsListener.onLoadFailOrShowFail()
                    } else {
                        // Re-posts this same runnable, so each waitAndShow call drives one polling
                        // chain.
                        handler.postDelayed(this, 200)
                    }
                }
            }
        })

    }
}
