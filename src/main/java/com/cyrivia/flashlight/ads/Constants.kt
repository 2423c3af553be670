/*
 * Holds shared string keys and tunable settings for the app. The const values are fixed labels,
 * such as ad format names and storage or extra keys. The var fields are in-memory defaults that
 * RemoteConfigManager overwrites once a fetch completes. Because they are plain fields, they go
 * back to these defaults in every new process until the next fetch assigns them.
 */
package com.cyrivia.flashlight.ads

object Constants {
    const val SHORTCUT_ID = "shortcut_id"
    const val SHORT_CUT_ID_PINNED = "pinned"

    const val APP_NAME = "Flash Alert"

    /**
     * Replaced by current_version and minimum_version from remote config; both start at 1.
     */
    var CURRENT_VERSION_CODE : Long = 1
    var MINIMUM_VERSION_CODE : Long = 1
    /**
     * Replaced by max_time_at_splash from remote config.
     */
    var MAX_TIME_AT_SPLASH : Long = 5000

    var IS_SHOW_INTRO_SCREEN = true
    var IsRequestRecordPermissionForDiscoFlash = true
    var IsShowGetStartedScreen = true
    var IsShowPremiumFrontHome = true
    var IsShowPermissionAfterIntro = true

    var NumberOfTurnOnFlashToShowReward = 2
    /**
     * Overwritten by the option_* remote config keys; optionIntroFromVer41 starts at 1 while the
     * other two start at 2.
     */
    var optionIntroFromVer38 = 2
    var optionPermissionScreen = 2

    var optionIntroFromVer41 = 1

    var NumberOfTurnOnFlashlightToShowPopup = 3
    var NumberOfTurnOnFlashBlinkToShowPopup = 3

    /**
     * RemoteConfigManager does not assign this field, so the fetch leaves its value unchanged.
     */
    var PopupPermissionPositionAfterHome = true


    //    Native Type
    const val NATIVE = "native"

    //    Banner Type
    const val BANNER = "banner"
    const val COLLAPSIBLE_BANNER = "collapsible_banner"

    //    Interstitial Type
    const val INTER = "inter"
    const val REWARD_INTER = "reward_inter"

    //    Reward Type
    const val REWARD = "reward"

    //    Open Ads
    const val OPEN = "open"

    // Splash Ads
    const val SPLASH_ADS = "SPLASH_ADS"

    const val KEY_LANG = "KEY_LANG"

    // Permission
    const val IS_OPENED_PERMISSION = "IS_OPENED_PERMISSION"

    const val IS_OPENED_INTRO = "IS_OPENED_INTRO"

    const val IS_OPENED_WELCOME = "IS_OPENED_WELCOME"

    const val IS_SET_LANGUAGE = "IS_SET_LANGUAGE"

    // Intro Screen
    const val FROM_INTRO = "FROM_INTRO"

    // Welcome Screen
    const val FROM_WELCOME = "FROM_WELCOME"

    /**
     * Each key's string value is the same as its own name.
     */
    const val SAVE_BATTERY = "SAVE_BATTERY"
    const val SCREEN_ON = "SCREEN_ON"
    const val ALERT_NOTIFICATION = "ALERT_NOTIFICATION"
    const val ALERT_NORMAL = "ALERT_NORMAL"
    const val ALERT_CALL_PHONE = "ALERT_CALL_PHONE"
    const val TRYING_CALL = "TRYING_CALL"
    const val ALERT_SMS = "ALERT_SMS"
    const val FIRST_RATE = "FIRST_RATE"
    const val NUMBER_OF_TIME_LAUNCH_APP = "NUMBER_OF_TIME_LAUNCH_APP"
    const val FLASH_ALERT_ENABLED = "FLASH_ALERT_ENABLED"

    const val TYPE_ALERT = "TYPE_ALERT"
    const val VIBRATE = "VIBRATE"
    const val SILENT = "SILENT"
    const val NORMAL = "NORMAL"

    /**
     * Not set by RemoteConfigManager; it starts false.
     */
    var isAutoSetFlashBlink = false

    const val PREMIUM_UPGRADED = "PREMIUM_UPGRADED"

    const val FREE_SHOW_FLASH_LIGHT = "FREE_SHOW_FLASH_LIGHT"
    const val FREE_SHOW_FLASH_BLINK = "FREE_SHOW_FLASH_BLINK"
    const val FREE_SHOW_FLASHLIGHT_FIRST_LAUNCH = "FREE_SHOW_FLASHLIGHT_FIRST_LAUNCH"
    const val FREE_SHOW_FLASH_BLINK_FIRST_LAUNCH = "FREE_SHOW_FLASH_BLINK_FIRST_LAUNCH"
}
