/*
 * Asks Play Billing for details of every SKU that the DLC helper lists for the current game, all
 * as one-time (INAPP) products. The list is handed back to AndroidBilling.queryInventoryResult
 * only when the response code is OK. AndroidBilling calls queryAndProcess after a successful
 * connection.
 */
package com.brarorio.androidsetup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.Loggy;

import java.util.ArrayList;
import java.util.List;

class QueryProductsAvailableForPurchaseInGame {

    /**
     * The callback target for details responses.
     */
    AndroidBilling androidBilling;

    public QueryProductsAvailableForPurchaseInGame(AndroidBilling androidBilling) {
        this.androidBilling = androidBilling;
    }

    public void queryAndProcess(BillingClient billingClient) {

        Loggy.Log("queryAndProcess...");
        // The SKU ids come from the game's DLC helper, and each one becomes one INAPP product
        // entry, in list order.
        List<String> initialisedSkuList = GameJP.getDlcHelper().getSKUStringsForCurrentGame();

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : initialisedSkuList) {

            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
        }

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        ProductDetailsResponseListener listener = (billingResult, productDetails) -> {
            // The size is read before the response code is checked, so this line runs for every
            // result.
            Loggy.Log("productDetailsResponseListener num products..." + productDetails.getProductDetailsList().size());
            // Zero is OK. Any other code drops the response and leaves the previously stored
            // details and prices in place.
            if (billingResult.getResponseCode() == 0) {
                androidBilling.queryInventoryResult(productDetails.getProductDetailsList());
            }
        };

        // Asynchronous. The listener fires later, and stored prices only update when it does.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);

    }
}
