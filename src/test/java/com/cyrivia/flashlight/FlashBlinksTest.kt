/*
 * Drives the flash blinks tab of Home under Robolectric, with a flash camera added by the AppHost
 * rule and the torch read back from that camera's shadow for id "0". Every test starts with
 * openTab, which registers a torch listener that fills flips with alternating on and off times,
 * seeds the free-use counters and opens the tab. The SOS timing checks compare differences of
 * consecutive flips. The disco test feeds the microphone from level through a static
 * ShadowAudioRecord source, which clearMicrophone removes after each test so it cannot carry over
 * into the next one.
 */
package com.cyrivia.flashlight

import android.Manifest.permission.RECORD_AUDIO
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.screen.blinks.FlashBlinksFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.screen_light.ScreenLightActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashBlinksTest {
    @get:Rule
    val host = AppHost()
    private val camera = host.addFlashCamera()
    /**
     * A getter, so the preference object is looked up at each use rather than once when the test
     * class is built.
     */
    private val prefs get() = MyApplication.mySharePreference
    private val torch get() = shadowOf(camera).getTorchMode("0")

    /** Times at which the torch changed state. */
    private val flips = mutableListOf<Long>()

    /** What the microphone hears. */
    @Volatile private var level: Short = 0

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    /** A flash camera, then launcher → Home → flash blinks tab; returns the tab's view. */
    private fun openTab(blinksLeft: Int = 50): View {
        camera.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, on: Boolean) {
                // Records a time only when the state is the one expected next: on at an even
                // count, off at an odd count. Repeated reports of the same state are dropped, and
                // an off report before the first on is ignored, so flips[0] is always an on.
                if ((flips.size % 2 == 0) == on) flips += SystemClock.uptimeMillis()
            }
        }, null)
        // With a stored count of 4 this is not the second launch, the one on which HomeTest shows
        // the rate dialog opening over Home.
        FirstOpenSharePre.numberOfTimeLaunchApp = 4
        // Each switch-on in blink mode takes one from this counter, so the default of 50 reads 49
        // after one run.
        prefs.freeTimeShowFlashBlink = blinksLeft
        prefs.freeTimeShowFlashLight = 50
        val home = host.launchHome()
        home.findViewById<View>(R.id.bottom_flash_blink).performClick()
        // Moves the clock 6 s so that work posted with a delay by the tab switch has run before
        // the fragment is looked up.
        host.advance(6000)
        // The fragment is found by type among Home's fragments; first throws if the tab was never
        // created.
        return home.supportFragmentManager.fragments.first { it is FlashBlinksFragment }.requireView()
    }

    /**
     * Advances the main looper's clock by ms and runs each task that falls due in that span, so
     * blink timers fire without real waiting.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Picks an LED in the choose-LED dialog, answering the microphone request if asked. */
    private fun View.chooseLed(row: Int, grantMicrophone: Boolean? = null): Dialog {
        findViewById<View>(R.id.btnChooseLed).performClick()
        // The dialog just opened by btnChooseLed is the latest one Robolectric has seen.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(row).performClick()
        // null means the chosen row is expected not to ask for the microphone; true or false
        // answers the request after checking that it named RECORD_AUDIO and nothing else.
        if (grantMicrophone != null) {
            val home = host.top!!
            val asked = shadowOf(home).lastRequestedPermission
            assertEquals(listOf(RECORD_AUDIO), asked.requestedPermissions.toList())
            // Granting on the shadow application makes later permission checks pass, while a
            // denial leaves the permission ungranted.
            if (grantMicrophone) shadowOf(host.app).grantPermissions(RECORD_AUDIO)
            val answer = if (grantMicrophone) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The answer is delivered by calling the callback directly with the request's own
            // code, so the activity can match it to its request.
            home.onRequestPermissionsResult(asked.requestCode, arrayOf(RECORD_AUDIO), intArrayOf(answer))
            host.idle()
        }
        return dialog
    }

    /** Waits on the wall clock for the microphone thread to switch the torch. */
    private fun awaitTorch(on: Boolean) {
        // Polls up to 60 times with 50 ms of real sleep each, about 3 s in all, and idles the main
        // looper between sleeps so that torch changes posted from the microphone thread are
        // applied; the assert fails if the state never arrives.
        repeat(60) { if (torch != on) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(on, torch)
    }

    @Test
    fun powerPlaysSosThenSteadyFlashAndDiscoNeedsTheMicrophone() {
        val tab = openTab()
        val led = tab.findViewById<TextView>(R.id.tvLed)
        val power = tab.findViewById<View>(R.id.btnControlFlash)
        assertEquals("SOS", led.text)
        power.performClick()
        // 7400 ms covers the 18 intervals checked below, which add up to 34 units or 6800 ms after
        // the first flip, with 600 ms to spare.
        pass(7400)
        // ··· ––– ··· : dot 1 unit, dash 3, gaps 1 / 3 between letters / 7 before repeating.
        val units = listOf(1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7).map { it * 200L }
        // The first 18 differences span one full SOS and the pause before it repeats.
        assertEquals(units, flips.zipWithNext { a, b -> b - a }.take(18))
        power.performClick()
        assertFalse(torch)
        // One switch-on spent one of the 50 free uses, and switching off spent none.
        assertEquals(49, prefs.freeTimeShowFlashBlink)

        val dialog = tab.chooseLed(R.id.layoutChooseFlash)
        // Flash needs no permission, so picking it closes the dialog at once.
        assertFalse(dialog.isShowing)
        assertEquals("Flash", led.text)
        val before = flips.size
        power.performClick()
        pass(3000)
        // Steady mode: in 3 s there is exactly one flip, the switch-on, and no blinking after it.
        assertEquals(before + 1, flips.size)
        assertTrue(torch)
        power.performClick()
        assertFalse(torch)

        // Refusing the microphone leaves the dialog open and the LED still on Flash.
        tab.chooseLed(R.id.layoutChooseDisco, grantMicrophone = false)
        assertTrue(dialog.isShowing)
        assertEquals("Flash", led.text)
    }

    @Test
    fun discoTogglesTheTorchOnLoudSoundAndStopsItWhenQuiet() {
        // Every read is answered by filling the whole requested range with the current level and
        // reporting all of it as read.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                data.fill(level, offset, offset + size)
                return size
            }
        })
        val tab = openTab()
        val dialog = tab.chooseLed(R.id.layoutChooseDisco, grantMicrophone = true)
        assertFalse(dialog.isShowing)
        assertEquals("Disco", tab.findViewById<TextView>(R.id.tvLed).text)

        val power = tab.findViewById<View>(R.id.btnControlFlash)
        power.performClick()
        assertTrue(power.isActivated)
        // At 20000 the sound counts as loud, and the torch goes on, off and on again while the
        // level stays there.
        level = 20000
        awaitTorch(true)
        awaitTorch(false)
        awaitTorch(true)
        // At 300 the sound counts as quiet, and the torch ends off.
        level = 300
        awaitTorch(false)
        power.performClick()
        assertFalse(power.isActivated)
        // Once power is off, 300 ms of real time at a loud level must leave the torch off.
        level = 20000
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(torch)
    }

    @Test
    fun shortcutIsPinnedAndOpensHomeWithTheBlinkFlashOnce() {
        val tab = openTab()
        tab.findViewById<View>(R.id.btnCreateShortcut).performClick()
        assertEquals(host.app.getString(R.string.txt_successfully), ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one shortcut is pinned.
        val shortcut = host.app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("pinned", shortcut.id)

        // The screen light button opens ScreenLightActivity, and back returns to Home before the
        // shortcut is used.
        tab.findViewById<View>(R.id.btnScreenLight).performClick()
        host.advance(6000)
        assertTrue(host.top is ScreenLightActivity)
        host.back()

        val before = flips.size
        // Opening Home with the shortcut's own intent selects page 2, which HomeTest shows is the
        // blinks tab, and starts SOS without any click.
        val home = host.open<HomeActivity>(shortcut.intent)
        host.advance(6000)
        assertEquals(2, home.findViewById<ViewPager2>(R.id.vpHome).currentItem)
        // The SOS pattern runs: ··· ––– then the long gap.
        assertEquals(listOf(200L, 200L, 200L, 200L, 200L, 600L, 600L), flips.drop(before).zipWithNext { a, b -> b - a }.take(7))
        // Only the run started by the shortcut was spent, taking the counter from 50 to 49.
        assertEquals(49, prefs.freeTimeShowFlashBlink)
    }

    @Test
    fun blinkFreeUsesRunOutThenTheRewardAdUnlocks() {
        // With one free use left, the first click switches on and spends it, and the second
        // switches off.
        val power = openTab(blinksLeft = 1).findViewById<View>(R.id.btnControlFlash)
        power.performClick()
        power.performClick()
        assertEquals(0, prefs.freeTimeShowFlashBlink)
        // At zero a switch-on is refused and the watch-ads dialog opens instead.
        power.performClick()
        assertFalse(torch)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnWatchAds).performClick()
        host.advance(6000)
        // Watching the ad refills the counter to NumberOfTurnOnFlashToShowReward, so power works
        // again.
        assertEquals(Constants.NumberOfTurnOnFlashToShowReward, prefs.freeTimeShowFlashBlink)
        power.performClick()
        assertTrue(torch)
    }
}
