/*
 * Each product-type fetch is skipped when its key list in BillingHelper is empty, and the purchase
 * fetch starts only after both earlier deferreds complete.
 */
package com.cyrivia.flashlight.ads.billing

import kotlinx.coroutines.CompletableDeferred

// Loads subscriptions, then in-app products, then active purchases, one after another.
internal suspend fun fetchSubsInAppAndPurchases(
    subsDeferred: CompletableDeferred<Unit>,
    inAppDeferred: CompletableDeferred<Unit>,
    purchasesDeferred: CompletableDeferred<Unit>
) {
    if (BillingHelper.subKeys.isNotEmpty()) {
        BillingHelper.fetchAvailableAllSubsProducts(BillingHelper.subKeys, subsDeferred)
    } else {
        // Completing here keeps the await below from suspending forever.
        subsDeferred.complete(Unit)
    }
    subsDeferred.await()

    if (BillingHelper.inAppKeys.isNotEmpty()) {
        BillingHelper.fetchAvailableAllInAppProducts(BillingHelper.inAppKeys, inAppDeferred)
    } else {
        inAppDeferred.complete(Unit)
    }
    inAppDeferred.await()


    // purchasesDeferred is not awaited here; the caller waits for it.
    BillingHelper.fetchActivePurchases(purchasesDeferred)
}
