/*
 * Runs the fetch chain on the IO dispatcher, waits for its deferreds, completes
 * BillingHelper.finishLoadDeferred if set, then signals readiness on Main.
 */
package com.cyrivia.flashlight.ads.billing

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun finishBillingSetup() {
    val subsDeferred = CompletableDeferred<Unit>()
    val inAppDeferred = CompletableDeferred<Unit>()
    val purchasesDeferred = CompletableDeferred<Unit>()

    withContext(Dispatchers.IO) {
        fetchSubsInAppAndPurchases(subsDeferred, inAppDeferred, purchasesDeferred)
    }

    // Only purchasesDeferred can still be pending, since the fetch chain already awaited the other
    // two.
    awaitAll(subsDeferred, inAppDeferred, purchasesDeferred)

    BillingHelper.finishLoadDeferred?.complete(Unit)

    withContext(Dispatchers.Main) {
        notifyClientReady()
    }
}
