/*
 * Tests the settings tab: five switches that write Settings flags and keep them for the next
 * launch, and rows that open the privacy policy, a share chooser, premium and the language screen.
 * settingsTab launches Home and selects the tab through the bottom navigation rather than by a
 * click. checked reads the switches in the order of switches.
 */
package com.cyrivia.flashlight

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.cyrivia.flashlight.language.activity.LanguageActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.Settings
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val host = AppHost()

    /**
     * The order matches the Settings flags read below: saveBattery, notFlashWhileTheScreenOn,
     * normal, silent, vibrate.
     */
    private val switches = listOf(R.id.swBattery, R.id.swFlash, R.id.sw_normal, R.id.sw_silent, R.id.sw_vibrate)

    /** A returning user starts the app and opens the settings tab. */
    private fun settingsTab(): HomeActivity {
        val home = host.launchHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_setting
        host.advance(6000)
        return home
    }

    private fun HomeActivity.checked() = switches.map { findViewById<CompoundButton>(it).isChecked }

    @Test
    fun switchesPersistAcrossLaunchesAndRowsOpenTheirTargets() {
        var home = settingsTab()
        // Only the normal switch starts on.
        assertEquals(listOf(false, false, true, false, false), home.checked())
        switches.forEach { home.findViewById<CompoundButton>(it).performClick() }
        assertEquals(
            listOf(true, true, false, true, true),
            listOf(Settings.saveBattery, Settings.notFlashWhileTheScreenOn, Settings.normal, Settings.silent, Settings.vibrate)
        )
        // A new launch reads the saved flags back into the switches.
        home = settingsTab()
        assertEquals(listOf(true, true, false, true, true), home.checked())

        listOf(R.id.rlPolicy, R.id.rlShare).forEach { home.findViewById<View>(it).performClick(); host.idle() }
        // Intents that left the app, in click order; the destructuring needs at least two of them.
        val (policy, share) = host.outsideIntents
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(home.getString(R.string.link_privacy_policy), policy.dataString)
        // Share goes through a chooser that wraps a SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        home.findViewById<View>(R.id.btnNextGoPremium).performClick()
        host.idle()
        assertTrue("on screen: ${host.top}", host.top is PremiumActivity)
        host.back()
        // Back from premium returns to the same Home.
        assertEquals(home, host.top)

        // Language goes through the interstitial, which finds no fill, then opens.
        home.findViewById<View>(R.id.rlLanguage).performClick()
        host.advance(6000)
        assertTrue("on screen: ${host.top}", host.top is LanguageActivity)
    }
}
