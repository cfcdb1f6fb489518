// Stand-in for the Alipay pay channel (billing, not rebuilt): Alipay is not on this host, so every payment answers unpaid unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result that the next payments answer; null answers unpaid again. */
    public static synchronized void setTestAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (answer != null) {
                return new HashMap<>(answer);
            }
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "-1");
        unpaid.put("memo", "Alipay is not installed: not paid");
        return unpaid;
    }
}
