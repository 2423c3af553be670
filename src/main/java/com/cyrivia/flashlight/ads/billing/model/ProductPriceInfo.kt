package com.cyrivia.flashlight.ads.billing.model

/**
 * Price of one loaded product, as the premium screen shows it.
 *
 * @param subsKey product id
 * @param type "subs" or "inapp"
 * @param productBasePlanKey base plan id of a subscription, empty for an in-app product
 * @param price price formatted by the store
 * @param priceMicro price in micros (1 unit = 1_000_000)
 * @param currencyCode ISO 4217 code of the price
 */
data class ProductPriceInfo(
    val subsKey: String,
    val type: String,
    val productBasePlanKey: String,
    val price: String,
    val priceMicro: Long,
    val currencyCode: String
)
