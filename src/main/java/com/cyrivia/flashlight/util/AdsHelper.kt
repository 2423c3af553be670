/*
 * Shows interstitial and rewarded ads for one activity, with a loading dialog while an ad is
 * awaited, then runs the follow-up step after the ad. showAds saves the target intent and flags in
 * fields that onAdDismissed reads later, so a second call before dismissal overwrites the first
 * call's navigation.
 */
package com.cyrivia.flashlight.util

import android.app.Activity
import android.content.Intent

import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsListener
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.ads.reward_ads.RewardAdsListener
import com.cyrivia.flashlight.ads.reward_ads.RewardAdsManager
import com.cyrivia.flashlight.dialog.loading.LoadingAdsDialog

class AdsHelper(private val activity: Activity): InterstitialAdsListener {

    /**
     * Created on first use, which can be a dismiss call.
     */
    private val loadingDialog: LoadingAdsDialog by lazy { LoadingAdsDialog(activity) }
    private var intentAfterAd: Intent? = null
    private var isBackScreen = false
    private var isFinish = false

    fun showAds(
        intent: Intent?,
        isBackScreen: Boolean = false,
        isFinish: Boolean = false
    ) {
        this.intentAfterAd = intent
        this.isBackScreen = isBackScreen
        this.isFinish = isFinish
        InterstitialAdsManager.showAds(activity = activity, interstitialAdsListener = this)
    }

    /**
     * nextAction runs whether the reward ad is dismissed or fails to load or show. The
     * earned-reward callback is empty, so continuing never depends on a reward being earned.
     */
    fun showRewardAds(nextAction: () -> Unit) {
        RewardAdsManager.showAds(
            activity = activity,
            rewardAdsListener = object : RewardAdsListener {
                override fun onRewardDismissed() {
                    nextAction()
                    loadingDialog.dismissDialog()
                }
                override fun onWaitRewardAds() {
                    loadingDialog.showDialog()
                }
                override fun onLoadFailOrShowFail() {
                    nextAction()
                    loadingDialog.dismissDialog()
                }
            },
            onUserEarnedRewardListener = {}
        )
    }

    override fun onAdDismissed() {
        loadingDialog.dismissDialog()
        // isBackScreen takes precedence and only finishes the activity. Otherwise a null intent
        // leaves the activity as it is, and isFinish applies only after an intent has been
        // started.
        if (isBackScreen) {
            activity.finish()
        } else {
            intentAfterAd?.let {
                activity.startActivity(it)
                if (isFinish) {
                    activity.finish()
                }
            }
        }
    }

    override fun onWaitAds() {
        loadingDialog.showDialog()
    }

}
