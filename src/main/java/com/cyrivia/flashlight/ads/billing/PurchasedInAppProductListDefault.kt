/*
 * Supplies a new empty mutable list of purchases on each call.
 */
package com.cyrivia.flashlight.ads.billing

import com.android.billingclient.api.Purchase

internal object PurchasedInAppProductListDefault : () -> MutableList<Purchase> {
    override fun invoke(): MutableList<Purchase> {
       return mutableListOf()
    }

}
