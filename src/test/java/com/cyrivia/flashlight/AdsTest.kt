package com.cyrivia.flashlight

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsListener
import com.cyrivia.flashlight.ads.interstitial_ads.InterstitialAdsManager
import com.cyrivia.flashlight.ads.listener.AdsLoadListener
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.ads.open_ads.AppOpenManager
import com.cyrivia.flashlight.screen.flash_alert.FlashAlertFragment
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.screen_light.ScreenLightActivity
import com.cyrivia.flashlight.screen.welcome.WelcomeBackActivity
import com.cyrivia.flashlight.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val host = AppHost()


    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * The user leaves the app with the home button and comes back. ProcessLifecycleOwner is one
     * per JVM here and its activity counts carry over from earlier tests, so its ON_STOP is sent
     * by hand.
     */
    private fun leaveAndReturn() {
        host.pressHome()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val state = process.currentState
        process.currentState = Lifecycle.State.CREATED
        host.advance(100)
        process.currentState = state
        host.returnToApp()
    }

    @Test
    fun noAdFillsAndTheAppGoesOnWhileEventsReachTheTrackers() {
        val home = host.launchHome()
        val alertTab = home.supportFragmentManager.fragments.filterIsInstance<FlashAlertFragment>().single()
        assertEquals(View.GONE, alertTab.binding.myTemplate.root.visibility)
        assertTrue(AdsManager.appOpenManager!!.loadFail)

        val adjust = logs("Adjust")
        assertTrue(adjust.toString(), adjust.any { it.startsWith("initSdk appToken=YOUR_ADJUST_APP_TOKEN") })
        assertTrue(adjust.toString(), "trackEvent token=hom5z5" in adjust && "onResume" in adjust)
        assertTrue(logs("FirebaseAnalytics").any { it.startsWith("screen_view") && "FlashAlertFragment" in it })
    }

    @Test
    fun nativeLoadsEndWhenTheHighFloorIdFailsAndHoldUpNoOtherLoad() {
        val home = host.launchHome()
        fun load(configs: AdUnit.NativeAdConfigs) = home.lifecycleScope.launch {
            NativeAdsManager.preloadAd(home, configs, onLoadListener = object : AdsLoadListener {
                override fun onLoadHighFloorFail() {}
            })
        }
        // The second language ad has a high-floor id; a second caller comes while it loads.
        val first = load(NativeAdsManager.languageNative2)
        val second = load(NativeAdsManager.languageNative2)
        val other = load(NativeAdsManager.installNative)
        host.advance(1000)
        assertTrue(first.isCompleted)
        assertTrue(second.isCompleted)
        assertTrue(other.isCompleted)
    }

    @Test
    fun returningToTheAppShowsWelcomeBackOnlyAfterAnAdWasShown() {
        val home = host.launchHome()
        // No ad has been shown in this session (none fills): returning shows nothing.
        AppOpenManager.isUserOutApp = false
        repeat(2) { leaveAndReturn() }
        assertEquals(home, host.top)

        // An ad was shown and closed earlier: the next return starts watching, the one after shows.
        AdsManager.IsReadyShowOpenAds = true
        AdsManager.LastTimeShowAds = 0
        leaveAndReturn()
        leaveAndReturn()
        val welcome = host.top
        assertTrue("on screen: $welcome", welcome is WelcomeBackActivity)
        host.advance(2500)
        assertTrue(welcome!!.isDestroyed)
        assertEquals(home, host.top)

        Settings.setPremiumUpgraded(true)
        leaveAndReturn()
        assertEquals(home, host.top)
    }

    @Test
    fun interstitialRulesDecideWhenAnAdIsTried() {
        val screen = host.open<ScreenLightActivity>(Intent(host.app, ScreenLightActivity::class.java))
        val events = mutableListOf<String>()
        val listener = object : InterstitialAdsListener {
            override fun onWaitAds() { events += "wait" }
            override fun onAdDismissed() { events += "go" }
        }
        // One button press: an ad is tried ("wait", then "go" once no ad came) or skipped ("go").
        fun press(): String {
            events.clear()
            InterstitialAdsManager.showAds(screen, listener)
            host.advance(5500)
            return events.joinToString()
        }
        val tried = "wait, go"
        AdsManager.IsShowInterAds = true
        AdsManager.DistanceTimeShowSameAds = 2
        AdsManager.DistanceTimeShowOtherAds = 3
        InterstitialAdsManager.IsShowLoadingAds = true
        InterstitialAdsManager.NumberOfClickButton = 3
        try {
            // Rule 1, time only: 3 s after an open ad, 2 s after an interstitial.
            InterstitialAdsManager.RuleInter = 1
            AdsManager.updateCurrentAdsType(AdsManager.TYPE_ADS_OPEN)
            AdsManager.updateTimeShowAds()
            assertEquals("go", press())
            assertEquals(tried, press())
            AdsManager.updateTimeShowAds()
            host.advance(2000)
            assertFalse(AdsManager.isDuringTimeIntersAdsCanShow)
            AdsManager.updateCurrentAdsType(AdsManager.TYPE_ADS_INTER)
            assertTrue(AdsManager.isDuringTimeIntersAdsCanShow)

            // Rule 2, clicks only: an ad is tried, then again every NumberOfClickButton presses.
            InterstitialAdsManager.RuleInter = 2
            AdsManager.updateTimeShowAds()
            assertTrue((1..4).any { press() == tried })
            assertEquals(listOf("go", "go", tried), List(3) { press() })

            // Rule 3 needs both: the clicks alone or the time alone are not enough.
            InterstitialAdsManager.RuleInter = 3
            assertEquals(listOf("go", "go"), List(2) { press() })
            AdsManager.updateTimeShowAds()
            assertEquals("go", press())
            InterstitialAdsManager.RuleInter = 0
            assertEquals("go", press())

            // Inter ads switched off: nothing is requested, the user still goes on.
            InterstitialAdsManager.RuleInter = 1
            AdsManager.IsShowInterAds = false
            val failures = logs("=444444444").size
            assertEquals(tried, press())
            assertEquals(failures, logs("=444444444").size)

            Settings.setPremiumUpgraded(true)
            assertEquals("go", press())
        } finally {
            InterstitialAdsManager.RuleInter = 1
            AdsManager.IsShowInterAds = true
        }
    }
}
