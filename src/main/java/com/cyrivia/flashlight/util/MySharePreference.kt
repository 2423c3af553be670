package com.cyrivia.flashlight.util

import android.content.Context
import android.content.SharedPreferences
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.data.FlashAlert

/**
 * App data kept in SharedPreferences: the FlashAlert of each alert name (Constants.ALERT_*), the
 * free-use counters, the trial-call count and the flash alert master switch.
 */
class MySharePreference private constructor(private val application: MyApplication) {

    private val preferences: SharedPreferences
        get() = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * An alert never saved comes back with FlashAlert's defaults; a null name has no alert.
     */
    fun getFlashAlert(flashAlertName: String?): FlashAlert? {
        flashAlertName ?: return null
        val default = FlashAlert()
        return FlashAlert(
            stroboscopeOn = preferences.getLong(flashAlertName + KEY_STROBOSCOPE_ON, default.stroboscopeOn),
            stroboscopeOff = preferences.getLong(flashAlertName + KEY_STROBOSCOPE_OFF, default.stroboscopeOff),
            isStatusChecked = preferences.getBoolean(flashAlertName + KEY_STATUS_CHECKED, default.isStatusChecked)
        )
    }

    /**
     * Nothing is stored under a null name.
     */
    fun saveFlashAlert(flashAlertName: String?, flashAlert: FlashAlert) {
        flashAlertName ?: return
        preferences.edit()
            .putLong(flashAlertName + KEY_STROBOSCOPE_ON, flashAlert.stroboscopeOn)
            .putLong(flashAlertName + KEY_STROBOSCOPE_OFF, flashAlert.stroboscopeOff)
            .putBoolean(flashAlertName + KEY_STATUS_CHECKED, flashAlert.isStatusChecked)
            .apply()
    }

    /**
     * Free flashlight uses left outside the first launch; starts at
     * Constants.NumberOfTurnOnFlashToShowReward.
     */
    var freeTimeShowFlashLight: Int
        get() = preferences.getInt(Constants.FREE_SHOW_FLASH_LIGHT, Constants.NumberOfTurnOnFlashToShowReward)
        set(value) = preferences.edit().putInt(Constants.FREE_SHOW_FLASH_LIGHT, value).apply()

    /**
     * Free flashlight uses left during the first launch; starts at
     * Constants.NumberOfTurnOnFlashlightToShowPopup.
     */
    var freeTimeShowFlashLightFirstLaunch: Int
        get() = preferences.getInt(Constants.FREE_SHOW_FLASHLIGHT_FIRST_LAUNCH, Constants.NumberOfTurnOnFlashlightToShowPopup)
        set(value) = preferences.edit().putInt(Constants.FREE_SHOW_FLASHLIGHT_FIRST_LAUNCH, value).apply()

    var freeTimeShowFlashBlink: Int
        get() = preferences.getInt(Constants.FREE_SHOW_FLASH_BLINK, Constants.NumberOfTurnOnFlashToShowReward)
        set(value) = preferences.edit().putInt(Constants.FREE_SHOW_FLASH_BLINK, value).apply()

    var freeTimeShowFlashBlinkFirstLaunch: Int
        get() = preferences.getInt(Constants.FREE_SHOW_FLASH_BLINK_FIRST_LAUNCH, Constants.NumberOfTurnOnFlashBlinkToShowPopup)
        set(value) = preferences.edit().putInt(Constants.FREE_SHOW_FLASH_BLINK_FIRST_LAUNCH, value).apply()

    var timesTryGoingCall: Int
        get() = preferences.getInt(Constants.TRYING_CALL, 0)
        set(value) = preferences.edit().putInt(Constants.TRYING_CALL, value).apply()

    var isSetFlashAlertEnabled: Boolean
        get() = preferences.getBoolean(Constants.FLASH_ALERT_ENABLED, false)
        set(value) = preferences.edit().putBoolean(Constants.FLASH_ALERT_ENABLED, value).apply()

    companion object {
        private const val PREF_NAME = "my_share_pref"
        private const val KEY_STROBOSCOPE_ON = "_STROBOSCOPE_ON"
        private const val KEY_STROBOSCOPE_OFF = "_STROBOSCOPE_OFF"
        private const val KEY_STATUS_CHECKED = "_STATUS_CHECKED"

        private var instance: MySharePreference? = null

        /**
         * One instance per application object; a new application (a new process) gets a new one.
         */
        fun getInstance(application: MyApplication): MySharePreference =
            instance?.takeIf { it.application === application }
                ?: MySharePreference(application).also { instance = it }
    }
}
