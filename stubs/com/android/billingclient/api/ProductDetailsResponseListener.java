/* Stand-in for Google Play Billing's ProductDetailsResponseListener (not served by any public registry). */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
