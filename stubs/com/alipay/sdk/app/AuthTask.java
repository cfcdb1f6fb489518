// Stand-in for Alipay sign-in (not rebuilt): Alipay is not on this host, so sign-in answers not authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public String auth(String authInfo, boolean showLoading) {
        return "resultStatus={-1};memo={Alipay is not installed};result={}";
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "-1");
        result.put("memo", "Alipay is not installed");
        return result;
    }
}
