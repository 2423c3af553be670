// Part of the Google Play Billing stand-in (no class of the real library): the "Play Store" behind
// BillingClient. It sells the products of billing-catalogue.json (stubs/, read from the class path)
// and the account owns nothing, so the app stays unpaid. Only tests may buy, through
// approvePurchasesForTest; app code never calls it.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInPlayStore {
    private static final String CATALOGUE = "billing-catalogue.json";

    private static Map<String, ProductDetails> catalogue;
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean approvePurchases = false;

    private StandInPlayStore() {
    }

    /**
     * Test-only hook. true: every billing flow launched afterwards buys its product (PURCHASED,
     * not yet acknowledged), and the account then owns it. false (the default): flows are
     * cancelled by the user, and every purchase owned so far is dropped (unpaid again).
     */
    public static synchronized void approvePurchasesForTest(boolean approve) {
        approvePurchases = approve;
        if (!approve) {
            owned.clear();
        }
    }

    static synchronized ProductDetails findProduct(String productId) {
        if (catalogue == null) {
            catalogue = readCatalogue();
        }
        return catalogue.get(productId);
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            ProductDetails details = findProduct(purchase.getProductId());
            if (details != null && details.getProductType().equals(productType)) {
                purchases.add(purchase);
            }
        }
        return purchases;
    }

    /** The purchase a billing flow ends with, or null when the user cancels it (always, unless a test approved). */
    static synchronized Purchase buy(String productId) {
        if (!approvePurchases) {
            return null;
        }
        Purchase purchase = new Purchase(productId, UUID.randomUUID().toString());
        owned.add(purchase);
        return purchase;
    }

    static synchronized void acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.setAcknowledged();
            }
        }
    }

    private static Map<String, ProductDetails> readCatalogue() {
        try (InputStream in = StandInPlayStore.class.getClassLoader().getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IllegalStateException(CATALOGUE + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            JSONArray products = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()))
                    .getJSONArray("products");
            Map<String, ProductDetails> result = new LinkedHashMap<>();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                String productId = product.getString("productId");
                String type = product.getString("type");
                if (BillingClient.ProductType.SUBS.equals(type)) {
                    // One base plan with one recurring pricing phase; its offer token names it.
                    String basePlanId = product.getString("basePlanId");
                    ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                            product.getString("price"), product.getLong("priceMicros"),
                            product.getString("currencyCode"));
                    ProductDetails.SubscriptionOfferDetails plan = new ProductDetails.SubscriptionOfferDetails(
                            basePlanId, productId + ":" + basePlanId,
                            new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                    result.put(productId, new ProductDetails(productId, type,
                            Collections.singletonList(plan), null));
                } else {
                    ProductDetails.OneTimePurchaseOfferDetails offer = new ProductDetails.OneTimePurchaseOfferDetails(
                            product.getString("price"), product.getLong("priceMicros"),
                            product.getString("currencyCode"));
                    result.put(productId, new ProductDetails(productId, type, null, offer));
                }
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + CATALOGUE, e);
        }
    }
}
