// Stand-in for the Douyin pay channel (billing, not rebuilt): Douyin is not on this host, so every payment answers failed (unpaid) unless a test sets the answer.
package com.ss.android.dypay.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class DyPay {
    public interface PayResultCallback {
        void onResult(Map<String, String> result);
    }

    public static final class Companion {
        private Companion() {
        }

        public void setAppId(String appId) {
        }
    }

    public static final Companion Companion = new Companion();

    private static Map<String, String> answer;

    public DyPay(Activity activity) {
    }

    /** For tests only: the result that the next payments answer; null answers unpaid again. */
    public static synchronized void setTestAnswer(Map<String, String> result) {
        answer = result;
    }

    public void pay(Map<String, String> params, PayResultCallback callback, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (DyPay.class) {
            if (answer != null) {
                result.putAll(answer);
            } else {
                result.put("resultCode", "2");
            }
        }
        callback.onResult(result);
    }
}
