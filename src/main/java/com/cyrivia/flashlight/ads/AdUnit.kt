/*
 * Describes each ad placement as a config holding its unit ids and a per-screen flag. Each
 * subclass combines that flag with the matching global switch in AdsManager to give isShowAds, and
 * names its format in adsFormat. adsShowAvailable then adds the session click cap and the upgraded
 * check on top of isShowAds.
 */
package com.cyrivia.flashlight.ads

import com.cyrivia.flashlight.ads.banner_ads.BannerType
import com.cyrivia.flashlight.ads.native_ads.NativeType
import com.cyrivia.flashlight.ads.reward_ads.RewardType
import com.cyrivia.flashlight.extension.isUpgraded

sealed class AdUnit {
    abstract val isShowAds: Boolean
    abstract val adsFormat: String
    /**
     * True only when the unit's own rule allows ads, currentAdClickEventCount is still below
     * MaxAdClickEventCountForOneSessionPerUser and the user is not upgraded; with the default of
     * 5, a count of 5 turns it false.
     */
    val adsShowAvailable: Boolean
        get() = isShowAds && AdsManager.currentAdClickEventCount < AdsManager.MaxAdClickEventCountForOneSessionPerUser && !isUpgraded()

    class BannerAdConfigs(
        val isShowBannerOnScreen: Boolean,
        val bannerType: BannerType,
        val bannerId: Int,
        val bannerIdHighFloor: Int? = null
    ) : AdUnit() {
        // For collapsible banners only IsShowCollapseAds is read. The && belongs to the else
        // branch, so isShowBannerOnScreen gates standard banners alone.
        override val isShowAds
            get() = if (bannerType == BannerType.TYPE_COLLAPSIBLE)
                AdsManager.IsShowCollapseAds else AdsManager.IsShowBannerAds && isShowBannerOnScreen

        override val adsFormat
            get() = if (bannerType == BannerType.TYPE_COLLAPSIBLE) "collapsible_banner" else "banner"
    }

    class InterAdConfigs(
        var isShowInterOnScreen: Boolean = true,
        val interId: Int,
        val interIdHighFloor: Int? = null
    ) : AdUnit() {
        override val isShowAds get() = AdsManager.IsShowInterAds && isShowInterOnScreen
        override val adsFormat get() = "inter"
    }

    class NativeAdConfigs(
        val isShowNativeOnScreen: Boolean,
        val nativeId: Int,
        val nativeIdHighFloor: Int? = null,
        val nativeType: NativeType = NativeType.NATIVE_NORMAL
    ) : AdUnit() {
        override val isShowAds get() = AdsManager.IsShowNativeAds && isShowNativeOnScreen
        override val adsFormat get() = "native"
    }

    class OpenAdConfigs(
        val isShowOpen: Boolean,
        val openId: Int,
        val openIdHighFloor: Int? = null,
    ) : AdUnit() {
        override val isShowAds get() = AdsManager.IsShowOpenAds && isShowOpen
        override val adsFormat get() = "open"
    }

    class RewardAdConfigs(
        val isShowReward: Boolean,
        val rewardType: RewardType = RewardType.REWARD_NORMAL,
        val rewardId: Int,
        val rewardIdHighFloor: Int? = null
    ) : AdUnit() {
        override val isShowAds
            get() = AdsManager.IsShowRewardAds && isShowReward

        override val adsFormat
            get() = if (rewardType == RewardType.REWARD_INTERSTITIAL) "reward_inter" else "reward"
    }
}
