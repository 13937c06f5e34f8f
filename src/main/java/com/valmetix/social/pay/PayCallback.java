/*
 * Receives the result of a payment, keyed by its order number.
 */
package com.valmetix.social.pay;

public interface PayCallback {

    /**
     * 支付成功
     */
    void onSuccess(String orderNo);

    /**
     * 支付失败
     */
    void onFailure(String orderNo);
}
