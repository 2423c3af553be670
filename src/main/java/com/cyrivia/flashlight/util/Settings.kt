package com.cyrivia.flashlight.util

import android.content.Context
import android.content.SharedPreferences
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication

/**
 * The user's switches from the settings screen and the premium flag, kept in SharedPreferences.
 */
object Settings {
    private const val PREF_NAME = "settings_pref"

    private val preferences: SharedPreferences
        get() = MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var saveBattery: Boolean
        get() = preferences.getBoolean(Constants.SAVE_BATTERY, false)
        set(value) = preferences.edit().putBoolean(Constants.SAVE_BATTERY, value).apply()

    var notFlashWhileTheScreenOn: Boolean
        get() = preferences.getBoolean(Constants.SCREEN_ON, false)
        set(value) = preferences.edit().putBoolean(Constants.SCREEN_ON, value).apply()

    var normal: Boolean
        get() = preferences.getBoolean(Constants.NORMAL, true)
        set(value) = preferences.edit().putBoolean(Constants.NORMAL, value).apply()

    /**
     * When on, switching the light plays no click sound.
     */
    var silent: Boolean
        get() = preferences.getBoolean(Constants.SILENT, false)
        set(value) = preferences.edit().putBoolean(Constants.SILENT, value).apply()

    var vibrate: Boolean
        get() = preferences.getBoolean(Constants.VIBRATE, false)
        set(value) = preferences.edit().putBoolean(Constants.VIBRATE, value).apply()

    /**
     * Functions rather than a property, because billing code calls setPremiumUpgraded by name.
     */
    fun setPremiumUpgraded(isUpgraded: Boolean) {
        preferences.edit().putBoolean(Constants.PREMIUM_UPGRADED, isUpgraded).apply()
    }

    fun isPremiumUpgraded(): Boolean = preferences.getBoolean(Constants.PREMIUM_UPGRADED, false)
}
