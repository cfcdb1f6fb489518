/*
 * Holds general account flags and classifies the appActive string by substring search for the DS
 * and JJL markers.
 */
package com.netease.epay.sdk.base.model;

import android.text.TextUtils;

public class General {
    public static final String APP_DS = "DS";
    public static final String APP_JJL = "JJL";

    public String appActive;
    public boolean hasSilentCheck;  // 是否需要静默检测
    public boolean isAuthVerify; // 无密支付为true

    public static boolean hasAppActive(String appActive) {
        boolean result = false;
        // Matching is by substring, so any text containing DS or JJL counts, e.g. "DS,JJL" or
        // "XDSX"; null or empty text gives false.
        if (!TextUtils.isEmpty(appActive) && (appActive.contains(APP_DS) || appActive.contains(APP_JJL))) {
            result = true;
        }
        return result;
    }

    // 1: DS, 2: JJL, 3: DS和JJL, 4: 都没有
    public static int mapActivateStatus(String appActive) {
        int activateStatus;
        if (TextUtils.isEmpty(appActive)) {
            activateStatus = 4;
        } else if (appActive.contains(APP_DS) && appActive.contains(APP_JJL)) {
            activateStatus = 3;
        } else if (appActive.contains(APP_DS)) {
            activateStatus = 1;
        } else if (appActive.contains(APP_JJL)) {
            activateStatus = 2;
        } else {
            activateStatus = 4;
        }
        return activateStatus;
    }
}
