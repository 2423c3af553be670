package com.cyrivia.flashlight.ads.billing.model

/**
 * Billing errors reported through BillingEventListener.onBillingError.
 */
enum class ErrorType {
    /** The user left the billing flow without buying. */
    USER_CANCELED,

    /** The billing flow could not start or ended with another error. */
    BILLING_ERROR,

    /** A purchase could not be acknowledged. */
    ACKNOWLEDGE_ERROR
}
