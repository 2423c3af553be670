/*
 * Covers the flash alert feature as reached from Home. It checks the master switch that needs
 * phone and camera permissions, the entries that open each alert's settings, and the SMS alert
 * that needs notification listener access. It also checks the call alert, which needs the
 * notification permission and starts the call service, and the timing bars with their test strobe.
 * Most steps go through tap, which marks an interstitial as just shown, and through settings,
 * which grants permissions and enables alerts before opening one alert from Home. Saved alerts are
 * read back through MyApplication.mySharePreference, and intents to system pages through
 * host.outsideIntents.
 */
package com.cyrivia.flashlight

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings.Secure
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.customview.indicator_seekbar.IndicatorSeekBar
import com.cyrivia.flashlight.notification.NotificationListener
import com.cyrivia.flashlight.screen.flash_alert.InstallingActivity
import com.cyrivia.flashlight.screen.flash_alert.SettingsFlashAlertActivity
import com.cyrivia.flashlight.screen.flash_alert.TryIncomingCallActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.service.PhoneCallComingService
import com.cyrivia.flashlight.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class FlashAlertTest {
    @get:Rule
    val host = AppHost()
    /**
     * A getter, so every read goes to the current preference object.
     */
    private val prefs get() = MyApplication.mySharePreference

    /**
     * Taps an enabled view. Each tap follows an interstitial "just shown", so the ad rule's time
     * gate skips the ad and the next screen opens at once.
     */
    private fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        // A disabled view fails the test here, instead of the click being silently ignored.
        assertTrue("enabled: $view", view.isEnabled)
        // Stored in seconds since the epoch, so the time gate sees an ad as shown just now.
        AdsManager.LastTimeShowAds = System.currentTimeMillis() / 1000
        view.performClick()
        host.advance(500)
    }

    /** Opens the settings of one alert from Home, alerts on and permissions granted. */
    private fun settings(entry: Int): SettingsFlashAlertActivity {
        // Granted up front, so the master switch and the entries skip the permission screen.
        shadowOf(host.app).grantPermissions(READ_PHONE_STATE, CAMERA)
        // Alerts are enabled before Home launches, so the entry views are ready to be tapped.
        prefs.isSetFlashAlertEnabled = true
        tap(host.launchHome(), entry)
        return host.top as SettingsFlashAlertActivity
    }

    @Test
    fun masterSwitchGetsPermissionsThenEntriesOpenTheirSettings() {
        val home = host.launchHome()
        val master = home.findViewById<View>(R.id.swTapHome)
        val status = home.findViewById<TextView>(R.id.tvStatus)
        tap(home, R.id.swTapHome)
        host.back() // leaves the permission screen without granting
        // Leaving without grants keeps both the switch and the saved flag off.
        assertFalse(master.isActivated || prefs.isSetFlashAlertEnabled)

        tap(home, R.id.swTapHome)
        val permission = host.top as PermissionActivity
        shadowOf(host.app).grantPermissions(READ_PHONE_STATE, CAMERA)
        // Continue is btnGo when it is visible and the layoutContinue container otherwise; either
        // one returns to Home.
        permission.findViewById<View>(R.id.btnGo).takeIf { it.visibility == View.VISIBLE }
            ?.performClick() ?: permission.findViewById<View>(R.id.layoutContinue).performClick()
        host.idle()
        // The permission screen finishes back to the same Home instance.
        assertEquals(home, host.top)
        assertTrue(master.isActivated && prefs.isSetFlashAlertEnabled)
        assertEquals(home.getString(R.string.txt_tap_to_turn_off), status.text.toString())

        // Each entry opens the settings screen with its own alert type in the extras, and back
        // returns to Home for the next entry.
        mapOf(
            R.id.ftTurnOnComingCall to Constants.ALERT_CALL_PHONE,
            R.id.ftTurnOnSms to Constants.ALERT_SMS,
            R.id.ftTurnOnNoti to Constants.ALERT_NOTIFICATION,
        ).forEach { (entry, type) ->
            tap(home, entry)
            val screen = host.top as SettingsFlashAlertActivity
            assertEquals(type, screen.intent.getStringExtra(Constants.TYPE_ALERT))
            host.back()
        }

        // A third tap turns the alerts off and disables the entries.
        tap(home, R.id.swTapHome)
        assertFalse(master.isActivated || prefs.isSetFlashAlertEnabled)
        assertFalse(home.findViewById<View>(R.id.ftTurnOnSms).isEnabled)
    }

    @Test
    fun smsAlertNeedsListenerAccessThenInstalls() {
        val screen = settings(R.id.ftTurnOnSms)
        val status = screen.findViewById<SwitchCompat>(R.id.swStatus)
        status.performClick()
        // Without listener access the switch stays off and nothing is saved as on.
        assertFalse(status.isChecked || prefs.getFlashAlert(Constants.ALERT_SMS)!!.isStatusChecked)

        // OK on the explaining dialog opens the system's listener settings page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        host.idle()
        val page = host.outsideIntents.last()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", page.action)

        // The user grants access on that page and comes back (settings pages return no result).
        Secure.putString(host.app.contentResolver, "enabled_notification_listeners",
            ComponentName(host.app, NotificationListener::class.java).flattenToString())
        // Coming back does not turn the switch on by itself; the user must tap again, now with
        // access present.
        shadowOf(screen).receiveResult(page, Activity.RESULT_CANCELED, null)
        assertFalse(status.isChecked)
        status.performClick()
        assertTrue(status.isChecked && prefs.getFlashAlert(Constants.ALERT_SMS)!!.isStatusChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // installing
        // After 1250 ms the installing screen opens for SMS and the settings screen finishes.
        host.advance(1250)
        val installing = host.top as InstallingActivity
        assertEquals(Constants.ALERT_SMS, installing.intent.getStringExtra(Constants.TYPE_ALERT))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun callAlertAsksToNotifyThenStartsServiceAndTrial() {
        val screen = settings(R.id.ftTurnOnComingCall)
        // Turning the call alert on asks only for the notification permission, since phone and
        // camera are already granted.
        screen.findViewById<View>(R.id.swStatus).performClick()
        host.idle()
        val ask = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        shadowOf(host.app).grantPermissions(POST_NOTIFICATIONS)
        // The result is delivered by hand after the grant is recorded, and the call alert is saved
        // as on in response.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prefs.getFlashAlert(Constants.ALERT_CALL_PHONE)!!.isStatusChecked)

        // After 1250 ms the trial call screen is on top and the call service has been started.
        host.advance(1250)
        assertTrue("on screen: ${host.top}", host.top is TryIncomingCallActivity)
        assertEquals(PhoneCallComingService::class.java.name,
            shadowOf(host.app).nextStartedService.component!!.className)
    }

    @Test
    fun timingsAreSavedAndTestStrobesWithSoundAndVibration() {
        // Gives the test strobe a torch to drive; camera "0" is read below.
        val cameras = host.addFlashCamera()
        Settings.vibrate = true
        var click: MediaPlayer? = null
        // A click long enough to still sound at the second tap.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // Keeps a reference to the player the screen creates, which is the click sound.
        ShadowMediaPlayer.setCreateListener { player, _ -> click = player }

        val screen = settings(R.id.ftTurnOnNoti)
        val saved = { prefs.getFlashAlert(Constants.ALERT_NOTIFICATION)!! }
        // Each bar is pressed and released at a fraction of its width, 20% for the on time and 60%
        // for the off time.
        listOf(R.id.sbAlertOnTime to 0.2f, R.id.sbAlertOffTime to 0.6f).forEach { (id, at) ->
            val bar = screen.findViewById<IndicatorSeekBar>(id)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.width * at, 1f, 0))
            }
            assertNotEquals(1000f, bar.progress)
        }
        // The bars save into the notification alert as they move, so the saved values equal each
        // bar's progress.
        val on = saved().stroboscopeOn
        val off = saved().stroboscopeOff
        assertEquals(screen.findViewById<IndicatorSeekBar>(R.id.sbAlertOnTime).progress.toLong(), on)
        assertEquals(screen.findViewById<IndicatorSeekBar>(R.id.sbAlertOffTime).progress.toLong(), off)
        // The on time label shows seconds: for example, 200 ms becomes 200 / 1000.0 = 0.2, shown
        // as "0.2s".
        assertEquals("${on / 1000.0}s", screen.findViewById<TextView>(R.id.secondAlertOnTime).text)

        val test = screen.findViewById<TextView>(R.id.btnTest)
        // Test starts the strobe with the torch on, the click playing and vibration running, and
        // the button then reads Stop.
        test.performClick()
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(screen.getString(R.string.txt_stop), test.text.toString())
        assertTrue(click!!.isPlaying)
        assertTrue(shadowOf(screen.getSystemService(Vibrator::class.java)).isVibrating)
        // The torch follows the saved times: it is off after on ms and back on after a further off
        // ms.
        host.advance(on)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        host.advance(off)
        assertTrue(shadowOf(cameras).getTorchMode("0"))

        // A second tap while the click still sounds: the strobe stops, the click plays again. From
        // here the player keeps a phone's state rules.
        shadowOf(click).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        // The second tap turns the torch off while the click keeps playing.
        test.performClick()
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertTrue(click!!.isPlaying)
    }
}
