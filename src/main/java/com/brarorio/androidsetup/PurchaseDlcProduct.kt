/*
 * Launches a Google Play Billing purchase flow for a single product. When no ProductDetails is
 * available, it records a failed payment on the PlatformHandler instead. purchase wraps the
 * details in one ProductDetailsParams inside BillingFlowParams and passes them, with the activity,
 * to the BillingClient given at construction.
 */
package com.brarorio.androidsetup

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.brarorio.pixelsoldiers.PlatformHandler
import com.brarorio.pixelsoldiers.dlc.PaymentProcessResult

class PurchaseDlcProduct(private val billingClient: BillingClient) {

    fun purchase(productDetails: ProductDetails?, activity: Activity, platformHandler: PlatformHandler) {
        if (productDetails != null) {
            val billingResult = billingClient.launchBillingFlow(activity, getBillingFlowParams(productDetails))
            val responseCode = billingResult.responseCode

        } else {
            // A null ProductDetails means the product was not found, so no billing flow is
            // started.
            productNotFound(platformHandler)
        }
    }

    private fun getBillingFlowParams(skuDetails: ProductDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productAsList(skuDetails))
            .build()
    }

    private fun productAsList(skuDetails: ProductDetails): List<ProductDetailsParams> {
        // The billing API takes a list of products, but this list always holds exactly one.
        return listOf(ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build())
    }

    private fun productNotFound(platformHandler: PlatformHandler) {
        // Both calls act on the same lastPaymentProcessResult, so a reader sees a completed
        // process whose result is FAIL_COULD_NOT_FIND_SKU_DETAILS.
        platformHandler.lastPaymentProcessResult.setPaymentProcessJustCompleted()
        platformHandler.lastPaymentProcessResult.setLastPurchaseResult(PaymentProcessResult.FAIL_COULD_NOT_FIND_SKU_DETAILS)
    }

}
