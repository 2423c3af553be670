package com.cyrivia.flashlight

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.data.FlashAlert
import com.cyrivia.flashlight.screen.flash_alert.ComingCallTryingActivity
import com.cyrivia.flashlight.screen.flash_alert.InstallingActivity
import com.cyrivia.flashlight.screen.flash_alert.TryIncomingCallActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TryCallTest {
    @get:Rule
    val host = AppHost()
    private val prefs = MyApplication.mySharePreference
    private val cameras = host.addFlashCamera()

    private fun torch() = shadowOf(cameras).getTorchMode("0")

    /** Moves app time in 10 ms steps until the torch is [on]. */
    private fun until(on: Boolean) {
        repeat(200) { if (torch() == on) return; host.advance(10, 10) }
        fail("torch never $on")
    }

    /**
     * Taps [id] on the top screen. Each tap follows an interstitial "just shown", so the ad rule's
     * time gate skips the ad and the next screen opens at once.
     */
    private fun tap(id: Int) {
        InterstitialAdsManager.RuleInter = 1
        AdsManager.updateTimeShowAds()
        host.top!!.findViewById<View>(id).performClick()
        host.advance(100)
    }

    @Test
    fun trialCallStrobesWithTheCallTimingsAndATapCountsATry() {
        prefs.saveFlashAlert("ALERT_CALL_PHONE", FlashAlert(300, 200, true))
        // Opened as SettingsFlashAlertActivity does once the call alert is on.
        val trial = host.open<TryIncomingCallActivity>(Intent(host.app, TryIncomingCallActivity::class.java))
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // rate us: not yet rated
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNotReally).performClick()

        tap(R.id.btnTryItNow)
        val call = host.top as ComingCallTryingActivity
        // The screen's first frames move the clock on, so the pattern is timed from a turn-off.
        until(true)
        until(false)
        host.advance(190, 10); assertFalse(torch())
        host.advance(10, 10); assertTrue(torch())
        host.advance(290, 10); assertTrue(torch())
        host.advance(10, 10); assertFalse(torch())

        call.findViewById<View>(R.id.main).performClick()
        host.idle()
        assertSame(trial, host.top)
        assertEquals(1, prefs.timesTryGoingCall)
        assertFalse(torch())

        tap(R.id.btnClose)
        assertTrue(trial.isFinishing)
    }

    @Test
    fun installedScreenTitlesTheAlertKindAsksForARatingOnceAndCloses() {
        mapOf(
            "ALERT_SMS" to R.string.txt_turn_on_alert_sms_success,
            "ALERT_NOTIFICATION" to R.string.txt_install_success_notifi_and_sms,
        ).forEach { (type, title) ->
            val rated = FirstOpenSharePre.isOpenedRating
            // Opened as SettingsFlashAlertActivity does once the alert is on.
            val screen = host.open<InstallingActivity>(
                Intent(host.app, InstallingActivity::class.java).putExtra("TYPE_ALERT", type)
            )
            assertEquals(screen.getString(title), screen.findViewById<TextView>(R.id.tvTitle).text.toString())
            val rate = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (rated) assertNull(rate) else rate!!.dismiss()
            assertTrue(FirstOpenSharePre.isOpenedRating)
            tap(R.id.btnClose)
            assertTrue(screen.isFinishing)
        }
    }
}
