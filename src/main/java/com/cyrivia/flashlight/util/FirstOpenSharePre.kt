package com.cyrivia.flashlight.util

import android.content.Context
import android.content.SharedPreferences
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication

/**
 * First-run flags and the launch counter, kept in SharedPreferences.
 */
object FirstOpenSharePre {
    private const val PREF_NAME = "first_open_pref"

    private val preferences: SharedPreferences
        get() = MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var isSetLanguage: Boolean
        get() = preferences.getBoolean(Constants.IS_SET_LANGUAGE, false)
        set(value) = preferences.edit().putBoolean(Constants.IS_SET_LANGUAGE, value).apply()

    var isOpenedIntro: Boolean
        get() = preferences.getBoolean(Constants.IS_OPENED_INTRO, false)
        set(value) = preferences.edit().putBoolean(Constants.IS_OPENED_INTRO, value).apply()

    /**
     * Set once the rate dialog has been shown, so it is not offered again.
     */
    var isOpenedRating: Boolean
        get() = preferences.getBoolean(Constants.FIRST_RATE, false)
        set(value) = preferences.edit().putBoolean(Constants.FIRST_RATE, value).apply()

    /**
     * Raised by one on every start from the splash screen; 1 during the first launch.
     */
    var numberOfTimeLaunchApp: Int
        get() = preferences.getInt(Constants.NUMBER_OF_TIME_LAUNCH_APP, 0)
        set(value) = preferences.edit().putInt(Constants.NUMBER_OF_TIME_LAUNCH_APP, value).apply()
}
