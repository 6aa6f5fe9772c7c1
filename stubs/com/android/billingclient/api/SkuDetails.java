/* Stand-in for the Play billing client's SkuDetails: the product a purchase flow is for. See BillingClient. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
