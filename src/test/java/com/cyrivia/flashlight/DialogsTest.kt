/*
 * Drives the app's dialogs through user taps. It covers the rate-us dialog on Home's second launch
 * and on the installing screen, the watch-an-ad-or-go-premium dialog when free flashlight uses run
 * out, the loading cover before an interstitial, and the go-to-settings dialog after a permission
 * is denied. Dialogs are found by a view id in their layout through showing, and tapped through
 * tap, which idles the host so queued work runs. Intents that leave the app are read from
 * host.outsideIntents, and preferences or static ad values set in a test carry over to the screens
 * it opens.
 */
package com.cyrivia.flashlight

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.widget.CompoundButton
import com.cyrivia.flashlight.ads.AdsManager
import com.cyrivia.flashlight.ads.Constants
import com.cyrivia.flashlight.ads.MyApplication
import com.cyrivia.flashlight.screen.flash_alert.InstallingActivity
import com.cyrivia.flashlight.screen.flash_alert.SettingsFlashAlertActivity
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.FirstOpenSharePre
import com.cyrivia.flashlight.util.permission.Permission
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val host = AppHost()


    /** The dialog on screen whose layout holds [id], if any. */
    private fun showing(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * An extension on a nullable dialog, so calls read showing(id).tap(...); a null dialog fails
     * the test with a NullPointerException instead of silently skipping the tap.
     */
    private fun Dialog?.tap(id: Int) {
        this!!.findViewById<View>(id).performClick()
        host.idle()
    }

    /** The phone's permission screen answers the last request of [activity]: all denied. */
    private fun denyPermissionRequest(activity: Activity) {
        // The runtime permission request is recorded as an outside intent, and its names extra is
        // read back so the reply lists the same permissions in the same order.
        val ask = host.outsideIntents.last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val extra = "android.content.pm.extra.REQUEST_PERMISSIONS_"
        val names = ask.getStringArrayExtra(extra + "NAMES")!!
        val answer = Intent().putExtra(extra + "NAMES", names)
            .putExtra(extra + "RESULTS", IntArray(names.size) { PERMISSION_DENIED })
        // receiveResult delivers the reply to the activity's result handling, as if the system
        // permission screen had returned it.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, answer)
        host.idle()
    }

    @Test
    fun rateUsOnTheSecondLaunchUntilOfferedAndGoodOpensTheStore() {
        host.launchHome()
        // On the first launch no rate dialog shows; it first appears on the second launch.
        assertNull(showing(R.id.btnGood))
        host.launchHome()
        val rate = showing(R.id.btnGood)
        // Showing the dialog sets the offered flag, and that flag is what suppresses the dialog
        // later.
        assertTrue(FirstOpenSharePre.isOpenedRating)
        rate.tap(R.id.btnGood)
        assertFalse(rate!!.isShowing)
        // Good opens the store page for the app's own package, and that is the only intent sent
        // out.
        assertEquals("market://details?id=${host.app.packageName}", host.outsideIntents.single().dataString)
        // Another second launch (after a reinstall keeping data): already offered, so no dialog.
        FirstOpenSharePre.numberOfTimeLaunchApp = 1
        host.launchHome()
        assertNull(showing(R.id.btnGood))
    }

    @Test
    fun installingScreenAsksForARatingUntilOneWasOffered() {
        // Opening the installing screen and running queued work is enough to bring up the rate
        // dialog.
        host.open<InstallingActivity>(Intent(host.app, InstallingActivity::class.java))
        host.idle()
        val rate = showing(R.id.btnNotReally)
        rate.tap(R.id.btnNotReally)
        assertFalse(rate!!.isShowing)
        // Not really closes the dialog without sending anything out of the app.
        assertTrue(host.outsideIntents.isEmpty())
        host.open<InstallingActivity>(Intent(host.app, InstallingActivity::class.java))
        host.idle()
        // Once the dialog has been offered, a second visit shows none.
        assertNull(showing(R.id.btnNotReally))
    }

    @Test
    fun noFreeFlashlightUseLeftAsksToWatchAnAdOrGoPremium() {
        // With zero free uses left, the next flashlight tap asks the user to watch an ad or go
        // premium.
        MyApplication.mySharePreference.freeTimeShowFlashLightFirstLaunch = 0
        val home = host.launchHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_flash_light
        host.advance(6000)
        home.findViewById<View>(R.id.btnControlFlash).performClick()
        // Go premium opens the premium screen and closes the dialog; back then returns to Home.
        showing(R.id.btnWatchAds).tap(R.id.btnGoPremium)
        assertTrue("on screen: ${host.top}", host.top is PremiumActivity)
        assertNull(showing(R.id.btnWatchAds))
        host.back()

        // The count is still zero, so the same dialog shows again.
        home.findViewById<View>(R.id.btnControlFlash).performClick()
        val watch = showing(R.id.btnWatchAds)
        watch.tap(R.id.btnWatchAds)
        // The reward ad finds no fill; after the wait the user is let through anyway.
        assertNotNull(showing(R.id.layoutLoadingAds))
        host.advance(6000)
        assertNull(showing(R.id.layoutLoadingAds))
        assertFalse(watch!!.isShowing)
        // Letting the user through resets the free uses to the configured count.
        assertEquals(
            Constants.NumberOfTurnOnFlashlightToShowPopup,
            MyApplication.mySharePreference.freeTimeShowFlashLightFirstLaunch
        )
    }

    @Test
    fun interstitialWaitsBehindLoadingAndDeniedPermissionOffersTheSettingsPage() {
        val home = host.launchHome()
        // A last ad time of zero lets the ad rule's time gate pass, so the interstitial is
        // attempted and its loading cover shows.
        AdsManager.LastTimeShowAds = 0
        home.findViewById<View>(R.id.ftTurnOnComingCall).performClick()
        host.idle()
        assertNotNull(showing(R.id.layoutLoadingAds))
        host.advance(6000)
        // With no ad filled, the cover goes after the wait and the flash alert settings screen is
        // on top.
        assertNull(showing(R.id.layoutLoadingAds))
        val alert = host.top as SettingsFlashAlertActivity
        val status = alert.findViewById<CompoundButton>(R.id.swStatus)

        // Switching status on asks for a permission, and denying it brings up the dialog that
        // holds btnAllow.
        fun turnOnAndDeny(): Dialog? {
            status.performClick()
            host.idle()
            denyPermissionRequest(alert)
            return showing(R.id.btnAllow)
        }

        val goToSettings = turnOnAndDeny()
        // Allow opens the app's own details page in system settings.
        goToSettings.tap(R.id.btnAllow)
        assertFalse(goToSettings!!.isShowing)
        val settingsPages = { host.outsideIntents.filter { it.action == ACTION_APPLICATION_DETAILS_SETTINGS } }
        assertEquals("package:${host.app.packageName}", settingsPages().single().dataString)

        status.performClick()
        // Dismiss closes the new dialog, leaves the switch off, and opens no second settings page.
        turnOnAndDeny().tap(R.id.btnDismiss)
        assertFalse(goToSettings.isShowing)
        assertFalse(status.isChecked)
        assertEquals(1, settingsPages().size)

        // A later request with its own deny callback gets it called, not the first request's.
        var denied = false
        alert.requestPermissions(arrayListOf(Permission.NOTIFICATION), {}, { denied = true })
        host.idle()
        denyPermissionRequest(alert)
        showing(R.id.btnAllow).tap(R.id.btnDismiss)
        assertTrue(denied)
    }
}
