/*
 * Runs a foreground service that watches the phone's call state and, while a call rings, plays a
 * strobe flash using the on and off timings stored in the "ALERT_CALL_PHONE" alert. onCreate
 * builds the flash controller and registers the call-state listener. onStartCommand then promotes
 * the service to the foreground with a low-importance ongoing notification. onDestroy stops the
 * flash, releases the controller and unregisters the listener. The companion's
 * startPhoneCallService is the entry point that starts or stops the service.
 */
package com.cyrivia.flashlight.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.core.app.NotificationCompat

import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.extension.isOreoPlus
import com.cyrivia.flashlight.extension.isServiceRunning
import com.cyrivia.flashlight.extension.isUpsideDownCakePlus
import com.cyrivia.flashlight.screen.splash.SplashActivity
import com.cyrivia.flashlight.util.flashlight.FlashLightController

class PhoneCallComingService : Service() {

    private lateinit var telephonyManager: TelephonyManager
    /**
     * Nullable, so the stop and release helpers do nothing until onCreate assigns it.
     */
    private var flashLightController: FlashLightController? = null

    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {

        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // The preference is read again on every state change, so switching the alert off takes
            // effect at the next change without restarting the service. While the alert is null or
            // unchecked, every state is ignored, including IDLE and OFFHOOK.
            val flashAlert = MyApplication.mySharePreference
                .getFlashAlert("ALERT_CALL_PHONE")
            if (flashAlert?.isStatusChecked != true) return

            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    playFlashlight(
                        stroboScopeOn = flashAlert.stroboscopeOn,
                        stroboScopeOff = flashAlert.stroboscopeOff
                    )
                }

                // Answering the call (OFFHOOK) and the call ending or being rejected (IDLE) both
                // end the strobe.
                TelephonyManager.CALL_STATE_IDLE,
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    stopFlashlight()
                }
            }
        }
    }

    private fun playFlashlight(
        stroboScopeOn: Long,
        stroboScopeOff: Long
    ) {
        // Any running flash is stopped first, so a repeated RINGING event restarts the strobe with
        // the current timings.
        stopFlashlight()
        flashLightController?.apply {
            updateStroboFlash(
                stroboOn = stroboScopeOn,
                stroboOff = stroboScopeOff
            )
            playStroboFlash()
        }
    }

    private fun stopFlashlight() {
        flashLightController?.stopFlash()
    }

    /**
     * Called only from onDestroy. It stops the flash before releasing the controller.
     */
    private fun release() {
        stopFlashlight()
        flashLightController?.release()
    }

    override fun onCreate() {
        super.onCreate()
        // The controller's callback is an empty lambda, so nothing reacts to it here.
        flashLightController = FlashLightController(this) {}.apply {
            setup()
            handleCameraSetup()
        }
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Registered once per service instance and undone in onDestroy by listening with
        // LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification: Notification = createNotification()
        // The 3-argument startForeground is used from TIRAMISU up; below isUpsideDownCakePlus it
        // gets type 0.
        val serviceType = if (isUpsideDownCakePlus()) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            0
        }
        // If the foreground promotion throws, the service stops itself instead of running on
        // without a notification.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The fixed notification id 1 means repeated start commands reuse the same
                // notification.
                startForeground(1, notification, serviceType)
            } else {
                startForeground(1, notification)
            }
        } catch (e: Exception) {
            stopSelf()
        }
        // START_STICKY lets the system recreate the service after it is killed. The new instance
        // runs onCreate again, so the listener is registered anew.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
        try {
            // Kept in a try block because telephonyManager is lateinit. If onCreate failed before
            // assigning it, reading it here throws.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The service is only started, never bound, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun createNotification(): Notification {
        // On Oreo and later, a notification needs its channel to exist. Creating the channel with
        // the same id on every start does not duplicate it.
        if (isOreoPlus()) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            serviceChannel.description = "Service is running"
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                serviceChannel
            )
        }

        val notificationIntent = Intent(this, SplashActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes one PendingIntent. Tapping
        // the notification opens SplashActivity in a fresh, cleared task.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(0)
            .setContentTitle("Service is running")
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "flashlight_call_listener_channel"
        private const val CHANNEL_NAME = "FlashlightPhoneCallService"

        /**
         * With isEnabled set, the service starts only if it is not already running. On Oreo and
         * later it uses startForegroundService, which onStartCommand satisfies by calling
         * startForeground. With isEnabled false, the service is stopped.
         */
        fun startPhoneCallService(context: Context, isEnabled: Boolean) {
            Intent(context, PhoneCallComingService::class.java).apply {
                if (isEnabled) {
                    try {
                        if (!context.isServiceRunning(PhoneCallComingService::class.java)) {
                            if (isOreoPlus()) {
                                context.startForegroundService(this)
                            } else {
                                context.startService(this)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    context.stopService(this)
                }
            }
        }
    }

}
