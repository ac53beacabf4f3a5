package com.android.billingclient.api;

/**
 * Answers that a real store gives and the billing stand-in never does (it lists no products and
 * owns no purchases), for tests that play the store's part.
 */
public final class StoreAnswers {

    private StoreAnswers() {
    }

    public static BillingResult billingResult(int responseCode) {
        return new BillingResult(responseCode);
    }

    public static ProductDetails product(String productId, String formattedPrice) {
        return new ProductDetails(productId, new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice));
    }
}
