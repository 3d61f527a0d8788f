package com.belvalix.iap;

/** What the purchase library tells its caller, on the UI thread. */
public interface IAPIDelegate {
    /** The product is paid: grant it. */
    void onProductPurchaseSuccess(String productId);

    /** The purchase failed; code is an IAPErrorCode's, or the billing response code of a returned purchase. */
    void onProductPurchaseFail(String productId, int code, String msg);
}
