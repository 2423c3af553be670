/*
 * Callback interface whose three no-argument methods report reward-ad events to an implementer.
 */
package com.cyrivia.flashlight.ads

interface AdsRewardListener {
    fun onRewardDismissed()
    fun onWaitReward()
    fun onUserEarnedReward()
}
