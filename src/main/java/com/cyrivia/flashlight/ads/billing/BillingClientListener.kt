package com.cyrivia.flashlight.ads.billing

/**
 * Listener để response lại các trạng thái của BillingClient
 */
interface BillingClientListener {
    /**
     * khi service đã connect xong
     */
    fun onClientReady()

    /**
     * khi lỗi kết nối Billing Client Service
     */
    fun onClientInitError()

    /**
     * khi một giao dịch thành công hoặc hoàn tất purchase
     */
    fun onPurchasesUpdated()

    /**
     * khi Client được gọi để set up rồi
     */
    fun onClientAllReadyConnected() {}
}
