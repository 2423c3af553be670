package com.cyrivia.flashlight.ads.billing

import com.android.billingclient.api.Purchase
import com.cyrivia.flashlight.ads.billing.model.ErrorType

/**
 * Listener to response the logic of Billing
 */
interface BillingEventListener {

    /**
     * đc gọi khi mua một lần thành công
     */
    fun onProductsPurchased(purchases: List<Purchase>)

    /**
     * đc gọi khi xảy ra lỗi billing trong quá trình mua hàng
     */
    fun onBillingError(error: ErrorType)

    /**
     * đc gọi khi giao dịch mua đã được acknowledge
     */
    fun onPurchaseAcknowledged(purchase: Purchase, quantity: Int?)

    /**
     * đc gọi sau khi item mua được tiêu thụ
     */
    fun onPurchaseConsumed(purchase: Purchase)
}
