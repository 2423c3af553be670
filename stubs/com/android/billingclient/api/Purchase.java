// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase: a product the account
// bought. The stand-in store never makes one; only test code builds one (the constructor is
// package-private) and hands it to the app's PurchasesUpdatedListener.
package com.android.billingclient.api;

public final class Purchase {

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final String purchaseToken;

    Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** Always PURCHASED: no pending purchases here. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** A purchase just made is not acknowledged yet. */
    public boolean isAcknowledged() {
        return false;
    }

    public int getQuantity() {
        return 1;
    }
}
