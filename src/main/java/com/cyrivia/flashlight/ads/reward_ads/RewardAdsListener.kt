/*
 * Declares the callbacks that report reward ad waiting, failure and dismissal.
 */
package com.cyrivia.flashlight.ads.reward_ads

interface RewardAdsListener {
    fun onWaitRewardAds()

    fun onLoadFailOrShowFail()

    fun onRewardDismissed()
}
