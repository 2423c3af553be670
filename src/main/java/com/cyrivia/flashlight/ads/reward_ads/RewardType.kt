package com.cyrivia.flashlight.ads.reward_ads

/**
 * Selects the reward format in RewardAdConfigs: RewardAdsManager uses REWARD_NORMAL and
 * RewardInterstitialAdsManager REWARD_INTERSTITIAL.
 */
enum class RewardType {
    REWARD_NORMAL,
    REWARD_INTERSTITIAL
}
