/*
 * Turns posted notifications into a timed strobe of the camera light. onCreate builds and prepares
 * a FlashLightController. onNotificationPosted reads the two saved alert settings, picks one by
 * package and calls playFlashlight. playFlashlight clears shouldShowFlash and schedules
 * stopFlashlight five seconds later on the main-thread handler. While that flag is false, new
 * notifications are ignored, and onDestroy cancels the pending stop and releases the controller.
 */
package com.cyrivia.flashlight.notification

import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.util.flashlight.FlashLightController

/**
 * Flashes the camera light for posted notifications, using the SMS alert settings for the default
 * SMS app and Google Messages, and the general notification settings for everything else.
 */
class NotificationListener : NotificationListenerService() {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var flashLightController: FlashLightController? = null
    /**
     * Gate for onNotificationPosted: false from the start of a strobe until stopFlashlight sets it
     * back.
     */
    private var shouldShowFlash = true

    private val runnable = Runnable { stopFlashlight() }

    private fun postHandler() {
        // Removing first leaves one pending stop at most, so the 5000 ms window counts from the
        // latest call.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 5 * 1000L)
    }

    private fun playFlashlight(stroboScopeOn: Long, stroboScopeOff: Long) {
        Log.d("ffffffffffffff", "playFlashlight: ")
        // Cleared before the null check on the controller, so the gate closes even when no
        // controller exists.
        shouldShowFlash = false
        flashLightController?.let {
            postHandler()
            it.updateStroboFlash(stroboScopeOn, stroboScopeOff)
            it.playStroboFlash()
        }
    }

    private fun stopFlashlight() {
        shouldShowFlash = true
        flashLightController?.stopFlash()
    }

    private fun release() {
        handler.removeCallbacks(runnable)
        stopFlashlight()
        flashLightController?.release()
    }

    override fun onCreate() {
        super.onCreate()
        flashLightController = FlashLightController(this) {}
        flashLightController?.let {
            it.setup()
            it.handleCameraSetup()
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (!shouldShowFlash) {
            return
        }

        val smsAlert =
            MyApplication.mySharePreference.getFlashAlert("ALERT_SMS")
        val notificationAlert =
            MyApplication.mySharePreference.getFlashAlert("ALERT_NOTIFICATION")
        val isSmsAlertOn = smsAlert?.isStatusChecked ?: false
        val isNotificationAlertOn = notificationAlert?.isStatusChecked ?: false

        val packageName = sbn.packageName

        // Packages whose name contains "systemui" never trigger a flash, whatever the settings.
        if (packageName.contains("systemui")) {
            return
        }

        // Skips the default-SMS lookup when both alerts are off or missing.
        if (!isSmsAlertOn && !isNotificationAlertOn) return

        // Only the default SMS app and Google Messages count as SMS; every other package falls
        // under the general alert.
        val isSMS =
            packageName == Telephony.Sms.getDefaultSmsPackage(this) || packageName == "com.google.android.apps.messaging"

        // isSmsAlertOn is true only when smsAlert was non-null, so the !! cannot throw here.
        if (isSMS && isSmsAlertOn) {
            playFlashlight(
                smsAlert!!.stroboscopeOn,
                smsAlert.stroboscopeOff
            )
        }

        // Example: a chat app posting while only the SMS alert is on matches neither branch and
        // gets no flash.
        if (!isSMS && isNotificationAlertOn) {
            playFlashlight(
                notificationAlert!!.stroboscopeOn,
                notificationAlert.stroboscopeOff
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }
}
