package com.cyrivia.flashlight.ads.billing.model

/**
 * An in-app (one-time) product registered with [com.cyrivia.flashlight.ads.billing.BillingHelper.setInAppKeys].
 */
data class InApp(val productId: String)
