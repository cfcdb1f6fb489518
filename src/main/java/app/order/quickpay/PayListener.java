/*
 * Receives the outcome of one payment attempt, tagged with its pay type.
 */
package app.order.quickpay;

/**
 * 支付监听回调
 */

public interface PayListener {

    void onPaySuccess(String payType);

    void onPayFailed(String payType, int errorCode, String errMsg);
}
