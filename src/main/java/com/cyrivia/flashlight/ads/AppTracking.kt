/*
 * Sends ad and app analytics to Firebase Analytics and Adjust through stateless helpers, and each
 * call builds its event or Bundle and sends it at once. AdMob revenue arrives in micros and is
 * scaled to currency units. The Adjust ad-revenue path also sends a second revenue event under
 * AD_IMPRESSION.
 */
package com.cyrivia.flashlight.ads

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

object AppTracking {
    const val AD_IMPRESSION = "rmkyea"

    fun setTrackAdClickEvent(
        context: Context,
        adFormat: String,
        adUnitId: String = "",
        adUnitName: String = ""
    ) {
        val params = Bundle()
        // The unit id and name are added only as a pair; if either is empty, only the ad format is
        // logged.
        if (adUnitId != "" && adUnitName != "") {
            params.putString("admob_ad_unit_id", adUnitId)
            params.putString("admob_ad_unit_name", adUnitName)
        }
        params.putString("admob_ad_format", adFormat)
        FirebaseAnalytics.getInstance(context).logEvent("admob_ad_click", params)
    }

    private fun setTrackRevenueByAdjust(tokenEvent: String, revenue: Long, currency: String) {
        val event = AdjustEvent(tokenEvent)
        // Converts micros to currency units, e.g. 1500000 becomes 1.5.
        val revenueCurrent: Float = revenue / 1000000f
        event.setRevenue(revenueCurrent.toDouble(), currency)
        Adjust.trackEvent(event)
    }

    /**
     * The same revenue is reported twice: first as Adjust ad revenue with source admob_sdk, then
     * as a revenue event under AD_IMPRESSION.
     */
    fun setTrackAdRevenueByAdjust(revenue: Long, currency: String) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        val revenueCurrent: Float = revenue / 1000000f
        adRevenue.setRevenue(revenueCurrent.toDouble(), currency)
        Adjust.trackAdRevenue(adRevenue)
        setTrackRevenueByAdjust(AD_IMPRESSION, revenue, currency)
    }

    fun setTrackEventByAdjust(tokenEvent: String) {
        Adjust.trackEvent(AdjustEvent(tokenEvent))
    }

    fun setTrackPaidAdEvent(context: Context, adValue: AdValue, adFormat: String) {
        val params = Bundle()
        // The value is logged as text, e.g. valueMicros 2500 gives "0.0025".
        params.putString("value", (adValue.valueMicros / 1000000f).toString())
        params.putString("currency", adValue.currencyCode)
        params.putString("ad_format", adFormat)
        FirebaseAnalytics.getInstance(context).logEvent("ad_revenue_sdk", params)
    }

    fun setTrackEvent(context: Context, key: String, value: String) {
        val params = Bundle()
        params.putString(key, value)
        // key serves as both the event name and the name of its single parameter.
        FirebaseAnalytics.getInstance(context).logEvent(key, params)
    }
}
