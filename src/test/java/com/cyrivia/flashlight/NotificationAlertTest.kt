/*
 * Tests the notification listener service, which flashes the torch for posted notifications using
 * the SMS alert for SMS apps and the notification alert for other apps. listener saves both alerts
 * before creating the service. post builds a StatusBarNotification that uses the package name for
 * both its package fields, with id 1 and no tag, and passes it to onNotificationPosted with no
 * ranking map. Timing is checked by moving the main looper's clock with idleFor.
 */
package com.cyrivia.flashlight

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.notification.NotificationListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationAlertTest {
    @get:Rule
    val host = AppHost()
    private val app = host.app
    private val cameras = host.addFlashCamera()

    private fun torch() = shadowOf(cameras).getTorchMode("0")
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Saves the two alerts; the system then binds the listener. */
    private fun listener(sms: FlashAlert, other: FlashAlert): NotificationListener {
        MyApplication.mySharePreference.saveFlashAlert("ALERT_SMS", sms)
        MyApplication.mySharePreference.saveFlashAlert("ALERT_NOTIFICATION", other)
        return Robolectric.setupService(NotificationListener::class.java)
    }

    /** Posts a notification of [pkg] the way the system hands it to a listener. */
    private fun NotificationListener.post(pkg: String) = onNotificationPosted(
        StatusBarNotification(pkg, pkg, 1, null, 0, 0, Notification.Builder(app, "c").build(),
            Process.myUserHandle(), null, 0L), null
    )

    @Test
    fun smsStrobesWithTheSmsTimingsForFiveSeconds() {
        // SMS alert: 300 ms lit, 200 ms dark, enabled; the notification alert is disabled.
        val service = listener(sms = FlashAlert(300, 200, true), other = FlashAlert(100, 100, false))
        // This messaging package is handled as SMS.
        service.post("com.google.android.apps.messaging")
        assertTrue(torch())
        idleFor(300); assertFalse(torch())
        idleFor(200); assertTrue(torch())
        // 5000 ms is a whole number of 500 ms cycles, where a lit stretch would begin, yet the
        // torch is already off.
        idleFor(4500); assertFalse(torch())
        idleFor(500); assertFalse(torch()) // the strobe would be lit here: it stopped at 5 s

        // Another app's notification: the notification alert is off.
        service.post("com.example.chat")
        assertFalse(torch())

        // The default SMS app counts as SMS too.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms")
        service.post("com.example.sms")
        // The torch lights because the SMS alert is enabled.
        assertTrue(torch())
    }

    @Test
    fun otherAppsUseTheNotificationAlertAndSystemUiIsIgnored() {
        val service = listener(sms = FlashAlert(300, 200, false), other = FlashAlert(100, 400, true))
        // systemui is ignored, and the messaging package uses the disabled SMS alert, so neither
        // of these posts lights the torch.
        service.post("com.android.systemui")
        service.post("com.google.android.apps.messaging")
        assertFalse(torch())

        service.post("com.example.chat")
        assertTrue(torch())
        idleFor(100); assertFalse(torch())
        // Lit for 100 ms, dark for 400 ms, then lit again at 500 ms.
        idleFor(400); assertTrue(torch())
        service.onDestroy()
        // Destroying the service switches the torch off and stops the strobe, so the torch is
        // still off a second later.
        assertFalse(torch())
        idleFor(1000); assertFalse(torch())
    }
}
