/*
 * Purchase failure reasons, each with a numeric code and a Chinese message. Unknown is 99, apart
 * from the 1 to 5 run of the others.
 */
package com.belvalix.iap;

public enum IAPErrorCode {
    UserCancel(1, "用户取消了购买。"),
    BillingError(2, "GooglePlay结算服务不可用。"),
    Pending(3, "付款未完成。"),
    NotReady(4, "商品信息未同步完成。"),
    ProductNotExist(5, "商品不存在。"),
    Unknown(99, "未知错误。");

    private final int errorCode;
    private final String errorMsg;

    IAPErrorCode(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
