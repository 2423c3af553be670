/*
 * Reacts to the Play Billing connection result: on OK it marks BillingHelper ready and launches
 * finishBillingSetup on the main dispatcher, and on disconnect it clears readiness and reports an
 * init error.
 */
package com.cyrivia.flashlight.ads.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartConnectionListener : BillingClientStateListener {

     override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response codes other than OK and BILLING_UNAVAILABLE are ignored, and neither of those
        // two branches changes isClientReady except OK.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                BillingHelper.logBilling("Connected to Google Play")
                BillingHelper.isClientReady = true

                CoroutineScope(Dispatchers.Main).launch {
                    finishBillingSetup()
                }
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                BillingHelper.billingClientListener?.onPurchasesUpdated()
            }
        }
    }

     override fun onBillingServiceDisconnected() {
        BillingHelper.logBilling("Fail to connect with Google Play")
        BillingHelper.isClientReady = false

        // These callbacks are plain functions, so a coroutine scope is needed to call the suspend
        // notifier.
        CoroutineScope(Dispatchers.Main).launch {
            notifyClientInitError()
        }
    }
}
