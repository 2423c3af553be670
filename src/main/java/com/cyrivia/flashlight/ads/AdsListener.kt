/*
 * Optional callbacks for the ad loading and showing steps; every method defaults to doing nothing.
 */
package com.cyrivia.flashlight.ads

interface AdsListener {
    fun onWaitLoadingAds() {}
    fun onStartLoadingAds() {}
    fun onDeclineLoadAds() {}
    fun onShowAds() {}
}
