/*
 * Walks a first-time user through the opening screens: the language list, the intro pages, get
 * started, the premium offer and the permission screen. For each exit it checks which screen opens
 * next. Screen order is steered by static flags in Constants and NativeAdsManager that each test
 * sets. No ad ever fills, so every ad waits out its failure or timeout. Screens are reached either
 * through the host's launch and advance helpers, or built alone with Robolectric, in which case
 * the next started activity is read instead of the screen on top. Permission answers are fed
 * straight to onRequestPermissionsResult after the shadow application records any grants.
 */
package com.cyrivia.flashlight

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.native_ads.NativeAdsManager
import com.cyrivia.flashlight.customview.switch_button.SwitchButton
import com.cyrivia.flashlight.language.activity.LanguageActivity
import com.cyrivia.flashlight.language.adapter.LanguageAdapter
import com.cyrivia.flashlight.screen.get_started.GetStartedActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.intro.IntroActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.screen.premium.PremiumFrontHomeActivity
import com.cyrivia.flashlight.screen.splash.SplashActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @get:Rule
    val host = AppHost()

    private fun View.shown() = visibility == View.VISIBLE

    /**
     * Takes the next activity that the given screen started off the recorded queue and gives its
     * class name, or null if it started none.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** A returning user who picked a language but never saw the intro: the launcher opens it. */
    private fun launchIntro(): AppHost {
        FirstOpenSharePre.isSetLanguage = true
        // Advancing until the splash screen leaves returns the host with the screen that splash
        // opened on top.
        return host.apply { launch(); advanceUntil { top !is SplashActivity } }
    }

    /** The button a user taps on the intro's current page. */
    private fun tapIntroPage(host: AppHost, id: Int) {
        val intro = host.top as IntroActivity
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which here
        // is its position, so the current page is found by that tag.
        val page = intro.findViewById<ViewPager2>(R.id.vpIntro).currentItem
        val button = intro.supportFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<View>(id)
        // isShown also checks every parent, so a button on a hidden page or inside a gone layout
        // fails the test.
        assertTrue("hidden button tapped", button.isShown)
        button.performClick()
        host.advance(1000)
    }

    /**
     * SwitchButton's on state is read from its private isOpen field by reflection, so this helper
     * depends on that field's name.
     */
    private fun SwitchButton.isOn() =
        SwitchButton::class.java.getDeclaredField("isOpen").apply { isAccessible = true }.getBoolean(this)

    /** Answers the permission dialog the activity asked for, as the user would. */
    private fun answer(activity: Activity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val perms = request.requestedPermissions
        // Grants are recorded on the shadow application first, so later permission checks agree
        // with the result passed in; a denial records nothing.
        if (grant) shadowOf(activity.application).grantPermissions(*perms)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result array has one entry per requested permission, all with the same answer.
        activity.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { result })
        // Idling the main looper runs whatever the activity posted in response to the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "de")
    fun pickedLanguageIsSavedAndAppliedToTheNextScreens() {
        host.launch()
        // Rows come in, and the loading cover goes once the first native ad has failed.
        host.advanceUntil {
            // Waits for all 11 rows and for the loading cover to be gone from the layout, not
            // merely hidden.
            host.top?.findViewById<RecyclerView>(R.id.rvLanguage)?.adapter?.itemCount == 11 &&
                host.top?.findViewById<View>(R.id.layoutLoadingLanguage) == null
        }
        val language = host.top as LanguageActivity
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        val rows = (list.adapter as LanguageAdapter).currentList.map { it.locale }
        assertEquals(listOf("en", "es", "de", "fr", "hi", "vi", "pt", "ha", "zh", "ar", "zu"), rows)
        val tick = language.findViewById<View>(R.id.btnTickLanguage)
        // The tick stays hidden until a row is picked.
        assertFalse(tick.shown())

        // Rows answer taps now; Spanish is second. The tick shows when the second ad fails or
        // after 2 s.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.advance(2000)
        assertTrue(tick.shown())
        // Ticking saves the choice and leaves for the intro.
        tick.performClick()
        host.advanceUntil { host.top !is LanguageActivity }
        val intro = host.top
        assertTrue("on screen: $intro", intro is IntroActivity)
        assertTrue(FirstOpenSharePre.isSetLanguage)
        // The next screen's configuration uses the picked language, which shows the choice was
        // applied and not only saved.
        assertEquals("es", intro!!.resources.configuration.locales[0].language)
    }

    @Test
    fun introPagesLeadToGetStartedThenPremium() {
        val host = launchIntro()
        // Reaching the intro marks it as opened straight away.
        assertTrue(FirstOpenSharePre.isOpenedIntro)
        // Both follow-up screens are on, so the intro leads to get started and get started leads
        // to premium.
        Constants.IsShowGetStartedScreen = true
        Constants.IsShowPremiumFrontHome = true
        tapIntroPage(host, R.id.btnNext)
        // Second page: the wide button moves on to the full-native page; its ad fails.
        tapIntroPage(host, R.id.btnNext2)
        val pager = host.top!!.findViewById<ViewPager2>(R.id.vpIntro)
        // Index 2 is the full-native page.
        assertEquals(2, pager.currentItem)
        // Its ad failed while the page waited offscreen; the template's close is set to show now.
        val fullPage = (host.top as IntroActivity).supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        assertEquals(View.VISIBLE, fullPage.findViewById<View>(R.id.btnCloseAds).visibility)
        // Closing the full-native page ends the intro and opens get started.
        tapIntroPage(host, R.id.btnClose)
        assertTrue("on screen: ${host.top}", host.top is GetStartedActivity)
        host.top!!.findViewById<View>(R.id.btnNext).performClick()
        host.advance(1000)
        val premium = host.top!!
        assertTrue("on screen: $premium", premium is PremiumFrontHomeActivity)
        // The premium screen learns through its extras that it was opened from the intro.
        assertTrue(premium.intent.getBooleanExtra("FROM_INTRO", false))
    }

    @Test
    fun introWithoutFullNativeLeavesFromSecondPageAndPicksNextScreen() {
        // Remote config turns the page off; its shipped default keeps it, so the intro opens here.
        NativeAdsManager.IsShowIntroFullNative = false
        host.open<IntroActivity>(Intent(host.app, IntroActivity::class.java))
        // With get started off and the permission screen on, the second page's Next goes straight
        // to the permission screen.
        Constants.IsShowGetStartedScreen = false
        Constants.IsShowPermissionAfterIntro = true
        tapIntroPage(host, R.id.btnNext)
        tapIntroPage(host, R.id.btnNext)
        val permission = host.top!!
        assertTrue("on screen: $permission", permission is PermissionActivity)
        assertTrue(permission.intent.getBooleanExtra("FROM_INTRO", false))
        // Reset to true, the default, before the next checks.
        NativeAdsManager.IsShowIntroFullNative = true

        // The other exits, intro's and get started's: home when both screens are off.
        Constants.IsShowPermissionAfterIntro = false
        // Built alone, so the screen it opens is read from its started activities rather than from
        // the host's top.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.gotoNextScreen()
        assertEquals(HomeActivity::class.java.name, started(intro))
        // With premium off, get started's Next goes to Home while the permission screen is off,
        // and to the permission screen once it is on.
        Constants.IsShowPremiumFrontHome = false
        val getStarted = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        getStarted.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(HomeActivity::class.java.name, started(getStarted))
        Constants.IsShowPermissionAfterIntro = true
        getStarted.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(PermissionActivity::class.java.name, started(getStarted))
    }

    @Test
    fun permissionSwitchesRequestGrantsThenContinueHome() {
        val host = launchIntro()
        Constants.IsShowGetStartedScreen = false
        Constants.IsShowPermissionAfterIntro = true
        (host.top as IntroActivity).gotoNextScreen()
        host.idle()
        val screen = host.top as PermissionActivity
        val call = screen.findViewById<SwitchButton>(R.id.swPermissionManagerCall)
        val camera = screen.findViewById<SwitchButton>(R.id.swPermissionCamera)
        // Nothing is granted yet, so both switches start off and the camera finger image shows.
        assertFalse(call.isOn() || camera.isOn())
        assertTrue(screen.findViewById<View>(R.id.ivFingerCamera).shown())

        camera.performClick()
        // Each switch asks for just its own single permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        answer(screen, grant = true)
        assertTrue(camera.isOn())
        // Once the camera is granted, its finger image hides and the grant text shows.
        assertFalse(screen.findViewById<View>(R.id.ivFingerCamera).shown())
        assertTrue(screen.findViewById<View>(R.id.tvGrantPermission).shown())

        call.performClick()
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        answer(screen, grant = false)
        // A denied permission leaves its switch off.
        assertFalse(call.isOn())
        // A granted permission cannot be switched off here.
        camera.performClick()
        assertTrue(camera.isOn())

        // Continue goes to Home even though the phone permission was denied.
        screen.findViewById<View>(R.id.btnGo).performClick()
        host.advance(1000)
        assertTrue("on screen: ${host.top}", host.top is HomeActivity)
    }

    @Test
    fun permissionResultIsOkOnlyWithBothGrants() {
        // Each call records the given grants before building a fresh screen, so the switches must
        // start in step with the grants.
        fun result(vararg granted: String): Int {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
            // Built with an empty intent; continue then finishes the screen with a result and
            // starts nothing.
            val screen = Robolectric.buildActivity(PermissionActivity::class.java, Intent()).setup().get()
            val on = listOf(R.id.swPermissionManagerCall, R.id.swPermissionCamera)
                .map { screen.findViewById<SwitchButton>(it).isOn() }
            assertEquals(listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA).map { it in granted }, on)
            screen.findViewById<View>(R.id.btnGo).performClick()
            assertTrue(screen.isFinishing && started(screen) == null)
            return shadowOf(screen).resultCode
        }
        // Camera alone gives RESULT_CANCELED; camera plus phone state gives RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, result(Manifest.permission.CAMERA))
        assertEquals(Activity.RESULT_OK, result(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE))
    }
}
