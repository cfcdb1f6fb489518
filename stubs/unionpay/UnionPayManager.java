// Stand-in for the UnionPay app-pay channel (billing, not rebuilt): no UnionPay client is on this host, so every payment answers unpaid unless a test sets the answer.
package unionpay;

import android.content.Context;

public class UnionPayManager {
    private static UnionPayManager instance;
    private static String answerCode;

    private PayResultListener listener;

    public static synchronized UnionPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new UnionPayManager();
        }
        return instance;
    }

    /** For tests only: the result code that the next payments answer ("0000" paid); null answers unpaid again. */
    public static synchronized void setTestAnswer(String resultCode) {
        answerCode = resultCode;
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    public void pay(PayRequest request) {
        String code;
        synchronized (UnionPayManager.class) {
            code = answerCode != null ? answerCode : "1000";
        }
        if (listener != null) {
            listener.onResult(code, "0000".equals(code) ? "paid" : "UnionPay is not installed: not paid");
        }
    }
}
