// Part of the Google Play Billing stand-in (no class of the real library): the "Play Store" behind
// BillingClient. It lists the products of billing-catalogue.json (stubs/, read from the class path)
// with their prices; it never sells one, so the account owns nothing and the app stays unpaid.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInPlayStore {
    private static final String CATALOGUE = "billing-catalogue.json";

    private static Map<String, ProductDetails> catalogue;

    private StandInPlayStore() {
    }

    /**
     * The catalogue is read on the first call and then kept; a missing or malformed resource
     * throws IllegalStateException from that call, and an unknown productId gives null.
     */
    static synchronized ProductDetails findProduct(String productId) {
        if (catalogue == null) {
            catalogue = readCatalogue();
        }
        return catalogue.get(productId);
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
                    // The offer token is built as productId:basePlanId, e.g. "premium:monthly",
                    // whereas real Play offer tokens are opaque strings from the store.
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
