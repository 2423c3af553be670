/*
 * Tells the registered billing listener, if any, that everything is connected.
 */
package com.cyrivia.flashlight.ads.billing

internal suspend fun initializeNotifyAllReady() {
    BillingHelper.billingClientListener?.onClientAllReadyConnected()
}
