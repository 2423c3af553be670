package com.cyrivia.flashlight.ads.reward_ads

/**
 * Selects the reward format in RewardAdConfigs; this manager always uses REWARD_INTERSTITIAL.
 */
enum class RewardType {
    REWARD_NORMAL,
    REWARD_INTERSTITIAL
}
