/* Stand-in for Google Play Billing's BillingFlowParams (not served by any public registry). */
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The list is dropped here, unlike the real builder, which keeps it for the flow.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static class ProductDetailsParams {

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
