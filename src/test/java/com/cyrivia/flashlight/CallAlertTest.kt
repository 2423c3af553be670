/*
 * Checks that the call flash alert survives a reboot. The boot broadcast starts
 * PhoneCallComingService only when the saved call alert is on. While the phone rings, the running
 * service strobes the torch with the saved on and off times, and it stops when the call is
 * answered or ends. Each test saves the alert through boot before anything else, so the service
 * reads those timings. The torch state comes from the shadow camera added by the host rule, and
 * time moves only through the main looper's clock.
 */
package com.cyrivia.flashlight

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.service.PhoneCallComingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallAlertTest {
    @get:Rule
    val host = AppHost()
    private val app = host.app
    /**
     * Added when the test instance is built, before any broadcast is sent, so the torch helper has
     * camera "0" to read.
     */
    private val cameras = host.addFlashCamera()

    private fun torch() = shadowOf(cameras).getTorchMode("0")
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Saves the call alert (300 ms on, 200 ms off), boots the phone; returns the service it starts. */
    private fun boot(callAlertOn: Boolean, action: String = Intent.ACTION_BOOT_COMPLETED): Intent? {
        MyApplication.mySharePreference.saveFlashAlert("ALERT_CALL_PHONE", FlashAlert(300, 200, callAlertOn))
        app.sendBroadcast(Intent(action))
        // Idling for zero ms runs the receiver's queued work without moving the clock, so the
        // started service is recorded before it is read.
        idleFor(0)
        // nextStartedService takes the intent off the recorded queue, so each call sees only what
        // its own broadcast started; null means nothing was started.
        return shadowOf(app).nextStartedService
    }

    @Test
    fun bootStartsForegroundServiceThatStrobesWhileTheCallRings() {
        val started = boot(callAlertOn = true)!!
        assertEquals(PhoneCallComingService::class.java.name, started.component!!.className)
        // Building from the boot intent runs onCreate and then onStartCommand with flags 0 and
        // start id 1, as the system would.
        val service = Robolectric.buildService(PhoneCallComingService::class.java, started)
            .create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification!!
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertNotNull(app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(notification.channelId))

        val phone = shadowOf(service.get().getSystemService(TelephonyManager::class.java))
        // The ring cycle runs twice, once ended by answering (OFFHOOK) and once by hanging up
        // (IDLE), so both end states must turn the torch off and allow a clean restart.
        for (end in listOf(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE)) {
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
            assertTrue(torch())
            // Trace with 300/200: the torch is on from 0 to 299 ms, off at 300, still off at 499,
            // and on again at 500.
            idleFor(299); assertTrue(torch())
            idleFor(1); assertFalse(torch())
            idleFor(199); assertFalse(torch())
            idleFor(1); assertTrue(torch())
            phone.setCallState(end)
            assertFalse(torch())
            // A full second later the torch is still off, so no strobe step is left pending after
            // the call.
            idleFor(1000); assertFalse(torch())
        }

        // Once stopped, the service no longer follows the phone.
        service.destroy()
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(torch())
    }

    @Test
    fun callAlertOffMeansNoRestartAtBootAndNoStrobe() {
        assertNull(boot(callAlertOn = false))
        // The QuickBoot action is ignored as well while the alert is off.
        assertNull(boot(callAlertOn = false, action = "android.intent.action.QUICKBOOT_POWERON"))
        // Even a service started directly does not strobe on a ring while the saved alert is off.
        val service = Robolectric.buildService(PhoneCallComingService::class.java).create().startCommand(0, 1)
        shadowOf(service.get().getSystemService(TelephonyManager::class.java))
            .setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(torch())

        // Saving the alert as on is enough for the QuickBoot broadcast to start the service.
        val started = boot(callAlertOn = true, action = "android.intent.action.QUICKBOOT_POWERON")
        assertEquals(PhoneCallComingService::class.java.name, started!!.component!!.className)
    }
}
