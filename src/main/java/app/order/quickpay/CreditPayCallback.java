/*
 * Callback for an auth outcome (type, pay id, success) or a cancel.
 */
package app.order.quickpay;

public interface CreditPayCallback {

    public void onAuthResult(String authType, String payId, boolean isSucc);

    public void onAuthCancel();
}
