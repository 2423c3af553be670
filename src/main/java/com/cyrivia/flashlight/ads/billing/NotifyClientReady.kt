/*
 * Logs readiness, tells the listener if one is set, then runs BillingHelper.checkUpgradedOrNot.
 */
package com.cyrivia.flashlight.ads.billing

internal suspend fun notifyClientReady() {
    BillingHelper.logBilling("Billing client is ready")
    BillingHelper.billingClientListener?.onClientReady()
    BillingHelper.checkUpgradedOrNot()
}
