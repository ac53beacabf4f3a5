/* Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (not served by any public registry). */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
