/*
 * Declares the callbacks an interstitial show reports back to its caller.
 */
package com.cyrivia.flashlight.ads.interstitial_ads

interface InterstitialAdsListener {
    fun onAdsShowed() {}
    fun onAdDismissed()
    fun onWaitAds()
}
