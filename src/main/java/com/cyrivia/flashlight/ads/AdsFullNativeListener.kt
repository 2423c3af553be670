/*
 * Callbacks for a full-screen native ad: one when it closes, one when loading fails.
 */
package com.cyrivia.flashlight.ads

interface AdsFullNativeListener {
    fun onAdClosed()

    fun onAdLoadFailed()
}
