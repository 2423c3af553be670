/*
 * Reports a billing initialization error to the registered listener, if any.
 */
package com.cyrivia.flashlight.ads.billing

internal suspend fun notifyClientInitError() {
    BillingHelper.billingClientListener?.onClientInitError()
}
