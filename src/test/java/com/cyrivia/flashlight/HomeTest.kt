/*
 * Checks Home for a returning user: the page and title of each bottom tab, the rate dialog that
 * appears only on the second launch, and the back path. That path runs from a later tab to page 0,
 * then to FirstFinishActivity, which closes itself after a delay. home(launch) stores launch - 1
 * as the launch count and then starts Home through the launcher.
 */
package com.cyrivia.flashlight

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.flashlight.screen.FirstFinishActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val host = AppHost()

    /** A returning user (language set, intro seen) on launch number [launch] taps the icon. */
    private fun home(launch: Int): AppHost {
        // Launch 3 stores 2, and launch 2 stores 1.
        FirstOpenSharePre.numberOfTimeLaunchApp = launch - 1
        return host.apply { launchHome() }
    }

    @Test
    fun tabsPremiumAndBackToFirstFinish() {
        val host = home(launch = 3)
        val home = host.top as HomeActivity
        assertNull("no rate dialog on the 3rd launch", ShadowDialog.getLatestDialog())
        val pager = home.findViewById<ViewPager2>(R.id.vpHome)
        val title = home.findViewById<TextView>(R.id.txtTitleNav)
        fun shows(page: Int, text: Int) {
            assertEquals(page, pager.currentItem)
            assertEquals(home.getString(text), title.text.toString())
        }
        shows(0, R.string.txt_flash_alert)
        // Pages 1 to 3 follow the bottom items in order; forEachIndexed counts i from 0, hence i +
        // 1.
        listOf(
            R.id.bottom_flash_light to R.string.txt_flash_light,
            R.id.bottom_flash_blink to R.string.txt_flash_blink,
            R.id.bottom_setting to R.string.txt_setting,
        ).forEachIndexed { i, (tab, text) ->
            home.findViewById<View>(tab).performClick()
            host.advance(500)
            shows(i + 1, text)
        }

        home.findViewById<View>(R.id.btnGoPremium).performClick()
        host.idle()
        assertTrue("on screen: ${host.top}", host.top is PremiumActivity)
        // Back from premium returns to the same Home instance.
        host.back()
        assertEquals(home, host.top)

        // Back on a later tab returns to page 0 instead of leaving Home.
        host.back()
        shows(0, R.string.txt_flash_alert)
        host.back()
        val bye = host.top as FirstFinishActivity
        host.back() // swallowed
        host.advance(1400)
        // Still open at 1400 ms and finishing by 1600 ms, so the close falls between the two.
        assertFalse(bye.isFinishing)
        // finishAffinity: Robolectric finishes the caller only, where the phone closes the task.
        host.advance(200)
        assertTrue(bye.isFinishing)
    }

    @Test
    fun rateDialogOnlyOnSecondLaunchUntilOpened() {
        val host = home(launch = 2)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate != null && rate.isShowing)
        // Showing the dialog marks rating as opened, which the next Home checks.
        assertTrue(FirstOpenSharePre.isOpenedRating)
        rate.dismiss()

        // A second Home of the same launch: rating was opened, so no dialog.
        host.open<HomeActivity>(Intent(host.app, HomeActivity::class.java))
        // The latest dialog is still the dismissed one; a newly shown dialog would report
        // isShowing as true.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
