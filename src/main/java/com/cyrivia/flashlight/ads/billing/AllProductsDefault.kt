/*
 * Supplies a new empty mutable list of product details on each call.
 */
package com.cyrivia.flashlight.ads.billing

import com.android.billingclient.api.ProductDetails

internal object AllProductsDefault : () -> MutableList<ProductDetails> {
    override fun invoke(): MutableList<ProductDetails> {
       return mutableListOf()
    }

}
