/*
 * Fetches Firebase Remote Config and copies its values into the mutable static switches of
 * AdsManager, InterstitialAdsManager, NativeAdsManager and Constants.
 * fetchAndActivateFirebaseRemoteConfig applies the fetch settings and the in-app defaults. When
 * the fetch completes, loadDataRemoteConfig reads each key and then calls onComplete, so callers
 * should read those fields only from that callback. The read runs whether or not the fetch
 * succeeded. After a failure, the values come from data activated earlier or from the defaults
 * file.
 */
package com.cyrivia.flashlight.ads

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager

object RemoteConfigManager {
    fun fetchAndActivateFirebaseRemoteConfig(activity: Activity, onComplete: () -> Unit = {}) {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Cached values are reused only if the last fetch was under 10 seconds ago, so nearly
        // every call goes to the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Values from R.xml.remote_config_defaults are used for any key the server does not
        // supply.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener is tied to activity and is removed when that activity stops, so if it stops
        // before the fetch completes, neither the copy nor onComplete runs.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            loadDataRemoteConfig(mFirebaseRemoteConfig, onComplete)
        }
    }

    /**
     * Each getLong(...).toInt() keeps only the low 32 bits. A value inside the Int range, such as
     * 30, passes unchanged, while a value above Int.MAX_VALUE wraps around. A key absent from both
     * the server and the defaults reads as false or 0.
     */
    private fun loadDataRemoteConfig(
        mFirebaseRemoteConfig: FirebaseRemoteConfig,
        onComplete: () -> Unit
    ) {
        AdsManager.DistanceTimeShowSameAds = (
            mFirebaseRemoteConfig.getLong("distance_time_show_same_ads").toInt()
        )
        AdsManager.DistanceTimeShowOtherAds = (
            mFirebaseRemoteConfig.getLong("distance_time_show_other_ads").toInt()
        )
        AdsManager.IsShowNativeAds = mFirebaseRemoteConfig.getBoolean("is_show_native_ads")
        NativeAdsManager.IsShowLanguageNativeAds = mFirebaseRemoteConfig.getBoolean("is_show_native_language_ads")
        AdsManager.IsShowBannerAds = mFirebaseRemoteConfig.getBoolean("is_show_banner_ads")
        AdsManager.IsShowInterAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_ads")
        AdsManager.IsShowOpenAds = mFirebaseRemoteConfig.getBoolean("is_show_open_ads")
        AdsManager.IsShowRewardAds = mFirebaseRemoteConfig.getBoolean("is_show_rewards_ads")
        // The splash limit and the version codes stay Long, so they are assigned without
        // narrowing.
        Constants.MAX_TIME_AT_SPLASH = mFirebaseRemoteConfig.getLong("max_time_at_splash")
        Constants.MINIMUM_VERSION_CODE = mFirebaseRemoteConfig.getLong("minimum_version")
        Constants.CURRENT_VERSION_CODE = mFirebaseRemoteConfig.getLong("current_version")
        Constants.IS_SHOW_INTRO_SCREEN = mFirebaseRemoteConfig.getBoolean("is_show_intro_screen")
        InterstitialAdsManager.NumberOfClickButton = (
            mFirebaseRemoteConfig.getLong("number_of_click_on_button").toInt()
        )
        InterstitialAdsManager.IsShowLoadingAds = mFirebaseRemoteConfig.getBoolean("is_show_loading_ads")
        AdsManager.IsShowSplashAds = mFirebaseRemoteConfig.getBoolean("is_show_splash_ads")
        InterstitialAdsManager.IsShowInterSplashAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_splash_ads")
        InterstitialAdsManager.RuleInter = mFirebaseRemoteConfig.getLong("rule_inter").toInt()

        // These per-screen native ad switches are read one by one, separately from the global
        // IsShowNativeAds flag set above.
        NativeAdsManager.IsShowIntroNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_intro")
        NativeAdsManager.IsShowFlashAlertNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_home")
        NativeAdsManager.IsShowPermissionNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_permission")
        NativeAdsManager.IsShowFlashlightNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_flash_light_screen")
        NativeAdsManager.IsShowSettingsFlashScreenNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_settings_flash_screen")
        NativeAdsManager.IsShowInstallNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_install_success")

        // The cap on ad click events per session is narrowed to Int like the other counters.
        AdsManager.MaxAdClickEventCountForOneSessionPerUser = (
            mFirebaseRemoteConfig.getLong("max_ad_click_event_count_for_one_session_per_user")
                .toInt()
        )

        Constants.IsRequestRecordPermissionForDiscoFlash =
            mFirebaseRemoteConfig.getBoolean("is_request_record_permission_for_disco_flash")

        Constants.IsShowGetStartedScreen = mFirebaseRemoteConfig.getBoolean("is_show_get_started_screen")

        Constants.IsShowPermissionAfterIntro = mFirebaseRemoteConfig.getBoolean("is_show_permission_after_intro")

        Constants.NumberOfTurnOnFlashToShowReward = mFirebaseRemoteConfig.getLong("number_of_turn_on_flash_to_show_reward").toInt()

        NativeAdsManager.IsShowTryComingCallNative = mFirebaseRemoteConfig.getBoolean("is_show_native_in_try_coming_call")

        NativeAdsManager.IsShowIntroFullNative = mFirebaseRemoteConfig.getBoolean("is_show_native_full_in_intro")

        Constants.optionIntroFromVer38 = mFirebaseRemoteConfig.getLong("option_intro_from_ver_38").toInt()
        Constants.optionIntroFromVer41 = mFirebaseRemoteConfig.getLong("option_intro_from_ver_41").toInt()
        Constants.optionPermissionScreen = mFirebaseRemoteConfig.getLong("option_permission_screen").toInt()

        Constants.IsShowPremiumFrontHome = mFirebaseRemoteConfig.getBoolean("is_show_premium_screen_front_home")

        Constants.NumberOfTurnOnFlashlightToShowPopup = mFirebaseRemoteConfig.getLong("number_of_turn_on_flashlight_to_show_popup").toInt()

        Constants.NumberOfTurnOnFlashBlinkToShowPopup = mFirebaseRemoteConfig.getLong("number_of_turn_on_flash_blink_to_show_popup").toInt()

        // This runs only after every field above is assigned, so the callback sees the full set of
        // values.
        onComplete.invoke()
    }

}
