/*
 * Robolectric checks of the app's start. The first launch ends on the language list with eleven
 * rows, later launches open intro once and then home, and the version check shows, offers or skips
 * the update dialog. Each test runs through the AppHost rule: its launch, advance and advanceUntil
 * calls drive the app, and its top gives the screen in front. The tests set Constants and
 * FirstOpenSharePre values before launching, so the splash's choice of next screen and the update
 * check follow from them.
 */
package com.cyrivia.flashlight

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.dialog.checkUpdateVersion
import com.cyrivia.flashlight.language.activity.LanguageActivity
import com.cyrivia.flashlight.screen.get_started.GetStartedActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.intro.IntroActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun firstLaunchReachesLanguageChoiceWithElevenLanguages() {
        // Values the remote config defaults must replace before the update check runs: versions
        // above this build's would otherwise bring up the update dialog.
        Constants.MAX_TIME_AT_SPLASH = 1
        Constants.MINIMUM_VERSION_CODE = 999
        Constants.CURRENT_VERSION_CODE = 999
        host.launch()
        // Waits for the rows and for the first native ad's no-fill, which removes the loading cover.
        host.advanceUntil {
            (host.top?.findViewById<RecyclerView>(R.id.rvLanguage)?.adapter?.itemCount ?: 0) > 0 &&
                host.top?.findViewById<View>(R.id.layoutLoadingLanguage) == null
        }
        host.advance(1000)
        val screen = host.top
        assertTrue("on screen: $screen", screen is LanguageActivity)
        val list = screen!!.findViewById<RecyclerView>(R.id.rvLanguage)
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(1, FirstOpenSharePre.numberOfTimeLaunchApp)
        // The values set before launch must have been replaced: MAX_TIME_AT_SPLASH goes from 1 to
        // 5000, and both version codes go from 999 to 1.
        assertEquals(5000L, Constants.MAX_TIME_AT_SPLASH)
        assertEquals(1L to 1L, Constants.MINIMUM_VERSION_CODE to Constants.CURRENT_VERSION_CODE)
        // Comparing with == true counts a missing latest dialog as not showing, so the check
        // passes when no dialog was ever made.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun laterLaunchesGoToIntroOnceThenHome() {
        // A stored language choice sends the splash past the language screen. The first launch
        // then lands on intro, and the second, with intro seen, lands on home.
        FirstOpenSharePre.isSetLanguage = true
        host.launch()
        host.advanceUntil { host.top !is SplashActivity }
        assertTrue("on screen: ${host.top}", host.top is IntroActivity)
        host.launch()
        host.advanceUntil { host.top !is SplashActivity }
        assertTrue("on screen: ${host.top}", host.top is HomeActivity)
        // Both launches in this test are counted, giving 2.
        assertEquals(2, FirstOpenSharePre.numberOfTimeLaunchApp)

        // Intro switched off by remote config: a user who never saw it goes home too.
        FirstOpenSharePre.isOpenedIntro = false
        // This splash is built outside the host so that gotoNextScreen can be called directly.
        // Clearing its started activities drops whatever its own setup started, so
        // nextStartedActivity is the one gotoNextScreen opens.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash).clearNextStartedActivities()
        Constants.IS_SHOW_INTRO_SCREEN = false
        splash.gotoNextScreen()
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** This build is version 68: below MINIMUM forces the update, below CURRENT offers it. */
    @Test
    fun updateCheckForcesOffersOrSkipsTheDialog() {
        // Builds a new GetStartedActivity under the given version codes and runs the check. It
        // returns the activity, the dialog if one is showing, and a one-slot counter of how often
        // the check's continuation ran.
        fun check(minimum: Long, current: Long): Triple<GetStartedActivity, Dialog?, IntArray> {
            Constants.MINIMUM_VERSION_CODE = minimum
            Constants.CURRENT_VERSION_CODE = current
            val activity = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
            val calls = intArrayOf(0)
            activity.checkUpdateVersion { calls[0]++ }
            return Triple(activity, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }, calls)
        }
        fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()

        // Minimum 68 and current 68 are both at this build's version, so no dialog appears, the
        // continuation runs once and the activity stays open.
        val (upToDate, none, skipped) = check(68, 68)
        assertTrue(none == null && skipped[0] == 1 && !upToDate.isFinishing)

        // Minimum 68 with current 69 only offers the update: Do Later is visible, and the
        // continuation runs only after it is tapped.
        val (_, offer, later) = check(68, 69)
        assertEquals(View.VISIBLE, offer!!.findViewById<View>(R.id.btnDoLater).visibility)
        assertEquals(0, later[0])
        offer.tap(R.id.btnDoLater)
        assertTrue(!offer.isShowing && later[0] == 1)

        // Minimum 69 is above 68, so the update is forced. There is no Do Later button, the store
        // button opens the market page for this package, and Continue finishes the activity
        // without running the continuation.
        val (forced, dialog, never) = check(69, 70)
        assertEquals(View.GONE, dialog!!.findViewById<View>(R.id.btnDoLater).visibility)
        dialog.tap(R.id.btnGotoStore)
        assertEquals("market://details?id=${forced.packageName}", shadowOf(forced).nextStartedActivity.dataString)
        dialog.tap(R.id.btnContinue)
        assertTrue(forced.isFinishing && never[0] == 0)
    }
}
