package com.android.billingclient.api

import com.cyrivia.flashlight.ads.billing.BillingHelper
import java.util.UUID

/**
 * Test code only (the billing stand-in never sells): the Play Store's answer when the user completes
 * its purchase screen. Builds a PURCHASED, unacknowledged [Purchase] and hands it to the
 * PurchasesUpdatedListener that the app's BillingHelper gave to `BillingClient.newBuilder(...).setListener(...)`.
 */
fun deliverCompletedPurchase() {
    val client = BillingHelper::class.java.getDeclaredField("billingClient")
        .apply { isAccessible = true }.get(null) as BillingClient
    val listener = BillingClient::class.java.getDeclaredField("purchasesUpdatedListener")
        .apply { isAccessible = true }.get(client) as PurchasesUpdatedListener
    listener.onPurchasesUpdated(
        BillingResult(BillingClient.BillingResponseCode.OK), listOf(Purchase(UUID.randomUUID().toString()))
    )
}
