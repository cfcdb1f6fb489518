// Stand-in for the UnionPay app-pay channel's result callback (billing, not rebuilt).
package unionpay;

public interface PayResultListener {
    void onResult(String resultCode, String message);
}
