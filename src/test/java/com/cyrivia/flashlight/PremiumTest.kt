/*
 * Tests PremiumActivity against the billing store: prices and per-week prices from the queried
 * products, plan selection, a purchase left unfinished, a completed purchase, and leaving the
 * screen when it was opened from the intro. The test decides when the store answers:
 * deliverCompletedPurchase completes the pending purchase, and holding the store class's lock
 * keeps the product query from answering. getPricePerWeek is also called directly to check its
 * rounding and currency formats.
 */
package com.cyrivia.flashlight

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.StandInPlayStore
import com.android.billingclient.api.deliverCompletedPurchase
import com.cyrivia.flashlight.extension.isUpgraded
import com.cyrivia.flashlight.screen.home.HomeActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.screen.premium.PremiumActivity
import com.cyrivia.flashlight.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val host = AppHost()

    /** A returning user starts the app and taps the premium button on Home. */
    private fun premiumFromHome(): PremiumActivity {
        host.launchHome().findViewById<View>(R.id.btnGoPremium).performClick()
        host.advance(500)
        return host.top as PremiumActivity
    }

    private fun PremiumActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pricesShownPlanSelectedAndSubscribeStaysUnpaid() {
        val premium = premiumFromHome()
        assertEquals("$1.99 / week", premium.text(R.id.tvPriceWeek))
        assertEquals("$4.99 / month", premium.text(R.id.tvPriceMonth))
        assertEquals("$29.99 / year", premium.text(R.id.tvPriceYear))
        // Per-week prices: month 4.99 / 4 = 1.2475, shown as $1.25, and year 29.99 / 48 = 0.6248,
        // shown as $0.62.
        assertEquals("$1.25 / week", premium.text(R.id.tvPriceMonthPerWeek))
        assertEquals("$0.62 / week", premium.text(R.id.tvPriceYearPerWeek))
        // Month is the plan selected when the screen opens.
        assertTrue(premium.findViewById<View>(R.id.btnSubMonth).isSelected)

        // Choosing the year plan moves the selection, shows the year price block in place of the
        // month one and shows the best-value badge.
        premium.findViewById<View>(R.id.btnSubYear).performClick()
        assertTrue(premium.findViewById<View>(R.id.btnSubYear).isSelected)
        assertFalse(premium.findViewById<View>(R.id.btnSubMonth).isSelected)
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.layoutSubPriceYear).visibility)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.layoutSubPriceMonth).visibility)
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.ivBestValue).visibility)

        // The store's purchase screen is left by the user: nothing is bought.
        premium.findViewById<View>(R.id.btnSubscribe).performClick()
        host.advance(500)
        assertEquals(premium, host.top)
        // Neither isUpgraded nor Settings.isPremiumUpgraded reports premium.
        assertFalse(isUpgraded() || Settings.isPremiumUpgraded())

        premium.findViewById<View>(R.id.btnClose).performClick()
        host.idle()
        assertTrue("on screen: ${host.top}", host.top is HomeActivity)
    }

    @Test
    fun anApprovedPurchaseTurnsPremiumOnAndRestartsTheApp() {
        val premium = premiumFromHome()
        assertEquals("$1.99 / week", premium.text(R.id.tvPriceWeek))
        premium.findViewById<View>(R.id.btnSubWeek).performClick()
        premium.findViewById<View>(R.id.btnSubscribe).performClick()
        // Completes the purchase the store was holding, as if the user had approved it.
        deliverCompletedPurchase()
        // 8 s of clock lets the purchase be handled and Home come back on top.
        host.advance(8000)
        assertTrue(isUpgraded())
        assertTrue("on screen: ${host.top}", host.top is HomeActivity)
        assertTrue(premium.isDestroyed)
    }

    @Test
    fun withoutPricesSubscribeSaysComingSoonAndCloseFromIntroGoesToPermission() {
        val intent = Intent(host.app, PremiumActivity::class.java).putExtra("FROM_INTRO", true)
        // While the test holds the store's lock, the product query cannot answer: no prices yet.
        val premium = synchronized(StandInPlayStore::class.java) {
            host.open<PremiumActivity>(intent).also {
                it.findViewById<View>(R.id.btnSubscribe).performClick()
            }
        }
        // With no prices loaded, subscribe only shows the coming soon toast.
        assertEquals(premium.getString(R.string.txt_coming_soon), ShadowToast.getTextOfLatestToast())

        // Per-week price: micros to units over the plan's weeks, in the currency's own format.
        assertEquals("$0.62", premium.getPricePerWeek(29_990_000, 48, "USD"))
        assertEquals("€1.25", premium.getPricePerWeek(4_990_000, 4, "EUR"))
        // 100,000,000,000 micros is 100,000 dong, and 100,000 / 4 = 25,000, printed without
        // decimals because the currency has none.
        assertEquals("₫25,000", premium.getPricePerWeek(100_000_000_000, 4, "VND"))
        // 499 yen / 4 = 124.75, rounded to ¥125 because yen has no minor unit.
        assertEquals("¥125", premium.getPricePerWeek(499_000_000, 4, "JPY"))

        host.back()
        val next = host.top
        // Opened from the intro, back leads to PermissionActivity with FROM_INTRO passed on, and
        // premium finishes.
        assertTrue("on screen: $next", next is PermissionActivity)
        assertTrue(next!!.intent.getBooleanExtra("FROM_INTRO", false))
        assertTrue(premium.isFinishing)
    }
}
