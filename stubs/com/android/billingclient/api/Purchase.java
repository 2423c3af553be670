// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase: a product the account
// bought. The stand-in store only makes one when a test approved purchases (StandInPlayStore).
package com.android.billingclient.api;

public final class Purchase {

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String productId;
    private final String purchaseToken;
    private volatile boolean acknowledged;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    String getProductId() {
        return productId;
    }

    /** Always PURCHASED: the stand-in makes no pending purchases. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }

    public int getQuantity() {
        return 1;
    }
}
