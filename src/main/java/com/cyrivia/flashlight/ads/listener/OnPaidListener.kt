/*
 * Forwards each paid-ad event to tracking: the revenue in micros with its currency, then the full
 * value tagged with the ad unit's format.
 */
package com.cyrivia.flashlight.ads.listener

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.cyrivia.flashlight.ads.AdUnit
import com.cyrivia.flashlight.ads.AppTracking

class OnPaidListener(private val context: Context, private val adUnit: AdUnit) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AppTracking.setTrackAdRevenueByAdjust(adValue.valueMicros, adValue.currencyCode)
        AppTracking.setTrackPaidAdEvent(context, adValue, adUnit.adsFormat)
    }
}
