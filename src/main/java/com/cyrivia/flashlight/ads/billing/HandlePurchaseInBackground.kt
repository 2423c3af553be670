/*
 * Suspend wrapper passing a purchase straight to BillingHelper.handlePurchase.
 */
package com.cyrivia.flashlight.ads.billing

import com.android.billingclient.api.Purchase

internal suspend fun handlePurchaseInBackground(purchase: Purchase) {
    BillingHelper.handlePurchase(purchase)
}
