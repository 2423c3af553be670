/*
 * Drives the flashlight tab of Home: the strobe with saved on and off times, the click sound and
 * vibration that follow Settings, the free-use counters, and the offer of an ad or premium once
 * the counters run out. openTab registers the same alternating torch recorder as the blinks tests
 * and a 100 ms click sound whose players are collected in players. It then sets the launch count
 * and runs the setUp lambda before Home starts, so saved values are in place when the tab first
 * reads them. stretches turns flips into the lengths of the lit and dark periods.
 */
package com.cyrivia.flashlight

import android.app.Dialog
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.screen.flash_light.FlashLightFragment
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashLightTest {
    @get:Rule
    val host = AppHost()
    private val camera = host.addFlashCamera()
    /**
     * Shadows of every MediaPlayer the app creates, in order of creation.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    private val prefs get() = MyApplication.mySharePreference
    private val torch get() = shadowOf(camera).getTorchMode("0")
    /**
     * Shadow of the system vibrator, read for the length of the last vibration and whether one is
     * running.
     */
    private val vibrator get() = shadowOf(host.app.getSystemService(Vibrator::class.java))

    /** Times at which the torch changed state. */
    private val flips = mutableListOf<Long>()

    /** A flash camera and the click sound, then launcher → Home → flashlight tab. */
    private fun openTab(launchesBefore: Int, setUp: () -> Unit): View {
        camera.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, on: Boolean) {
                // Only alternating states are recorded, and the first one recorded is an on.
                if ((flips.size % 2 == 0) == on) flips += SystemClock.uptimeMillis()
            }
        }, null)
        // The raw click sound is registered with a 100 ms duration and no preparation delay, so it
        // finishes quickly and can be played again.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${host.app.packageName}/${R.raw.sound_switch_on}"),
            ShadowMediaPlayer.MediaInfo(100, 0)
        )
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        FirstOpenSharePre.numberOfTimeLaunchApp = launchesBefore
        // setUp runs after the launch count is set and before Home is launched.
        setUp()
        val home = host.launchHome()
        home.findViewById<View>(R.id.bottom_flash_light).performClick()
        host.advance(6000)
        return home.supportFragmentManager.fragments.first { it is FlashLightFragment }.requireView()
    }

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** How long each lit and dark stretch lasted since the torch first came on after [from]. */
    private fun stretches(from: Int) = flips.drop(from).zipWithNext { a, b -> b - a }

    @Test
    fun powerStrobesWithSavedTimesWithSoundAndVibration() {
        val tab = openTab(launchesBefore = 4) {
            // 200 ms on and 300 ms off are saved, which the tab shows as 0.2s and 0.3s.
            prefs.saveFlashAlert("ALERT_NORMAL", FlashAlert(200, 300))
            prefs.freeTimeShowFlashLight = 5
            Settings.vibrate = true
        }
        assertEquals("0.2s", tab.findViewById<TextView>(R.id.secondOnTime).text)
        assertEquals("0.3s", tab.findViewById<TextView>(R.id.secondOffTime).text)
        val power = tab.findViewById<View>(R.id.btnControlFlash)

        power.performClick()
        assertTrue(torch)
        assertEquals(State.STARTED, players.single().state)
        // A switch-on with vibrate set vibrates for 100 ms.
        assertEquals(100L, vibrator.milliseconds)
        pass(1100)
        // Flips at 0, 200, 500, 700 and 1000 ms fall inside 1100 ms and the next, at 1200, does
        // not, so there are exactly four stretches.
        assertEquals(listOf(200L, 300L, 200L, 300L), stretches(0))
        // A later launch spends the later-launch counter, and only switching on spends it.
        assertEquals(4, prefs.freeTimeShowFlashLight)

        // Off, then on 20 ms later while the first click still sounds: the click plays again
        // (the player keeps a real player's states from here on).
        players.single().invalidStateBehavior = InvalidStateBehavior.EMULATE
        // 150 ms is past the 100 ms sound, so the first click has finished playing.
        pass(150)
        power.performClick()
        pass(20)
        power.performClick()
        host.idle()
        // single() shows that the same player is reused rather than a second one being created.
        assertEquals(State.STARTED, players.single().state)
        power.performClick()
        pass(2000)
        assertFalse(torch)
        // The switch-on in the off-then-on pair took the counter from 4 to 3; the two switch-offs
        // took nothing.
        assertEquals(3, prefs.freeTimeShowFlashLight)

        // Dragging the on-time bar to its end: shown, used and saved as the normal alert's.
        val onBar = tab.findViewById<View>(R.id.sbOnTime)
        // A press and release at the bar's right edge set it to its maximum.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val now = SystemClock.uptimeMillis()
            onBar.dispatchTouchEvent(MotionEvent.obtain(now, now, it, onBar.width.toFloat(), 1f, 0))
        }
        assertEquals("2.0s", tab.findViewById<TextView>(R.id.secondOnTime).text)
        // The new on-time is saved together with the earlier 300 ms off-time under the normal
        // alert's key.
        assertEquals(FlashAlert(2000, 300), prefs.getFlashAlert("ALERT_NORMAL"))
        val start = flips.size
        power.performClick()
        pass(2500)
        // In 2500 ms the new strobe flips at 0, 2000 and 2300 ms, giving 2000 lit and 300 dark.
        assertEquals(listOf(2000L, 300L), stretches(start))
    }

    @Test
    fun firstLaunchSpendsItsOwnCounterThenAsksForAdOrPremium() {
        // With no earlier launches this is the first launch, which spends
        // freeTimeShowFlashLightFirstLaunch; the other counter is set to 0 so that only this one
        // can allow a switch-on.
        val tab = openTab(launchesBefore = 0) {
            prefs.freeTimeShowFlashLightFirstLaunch = 1
            prefs.freeTimeShowFlashLight = 0
            // In silent mode no player is created and no vibration starts.
            Settings.silent = true
        }
        val power = tab.findViewById<View>(R.id.btnControlFlash)
        power.performClick()
        assertTrue(torch)
        power.performClick()
        assertFalse(torch)
        // The one first-launch use was spent by the switch-on.
        assertEquals(0, prefs.freeTimeShowFlashLightFirstLaunch)
        assertTrue(players.isEmpty())
        assertFalse(vibrator.isVibrating)

        // None left: the watch-ads dialog; the reward ad never loads, which unlocks.
        power.performClick()
        assertFalse(torch)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnWatchAds).performClick()
        host.advance(6000)
        assertFalse(dialog.isShowing)
        // Watching the ad refills the first-launch counter to NumberOfTurnOnFlashlightToShowPopup.
        assertEquals(Constants.NumberOfTurnOnFlashlightToShowPopup, prefs.freeTimeShowFlashLightFirstLaunch)
        power.performClick()
        assertTrue(torch)
        power.performClick()

        // The counter is emptied again by hand to reach the dialog a second time and take the
        // premium button.
        prefs.freeTimeShowFlashLightFirstLaunch = 0
        power.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGoPremium).performClick()
        host.idle()
        assertTrue(host.top is PremiumActivity)
        // Choosing premium opens PremiumActivity and leaves the torch off.
        assertFalse(torch)
    }
}
