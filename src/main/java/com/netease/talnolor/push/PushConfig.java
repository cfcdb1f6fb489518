/*
 * Holds process-wide static push settings: app identifiers and keys for several vendor channels,
 * an API key and secret, the Application, and the PushCallback that PushManager.initPush installs
 * so push code can reach the current Activity and report refreshed permanent tokens.
 */
package com.netease.talnolor.push;

import android.app.Activity;
import android.app.Application;

public class PushConfig {
    public static String meizuAppId = "YOUR_MEIZU_APP_ID";
    public static String meizuAppKey = "YOUR_MEIZU_APP_KEY";
    public static String xiaomiAppId = "YOUR_XIAOMI_APP_ID";
    public static String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
    public static String huaweiAppId = "YOUR_HUAWEI_APP_ID";
    public static String apiKey = "YOUR_API_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static Application application;
    public static PushCallback callback;
    /**
     * Replaces any earlier callback, since only one is held.
     */
    public static void setCallback(PushCallback cb) {
        callback = cb;
    }

    public interface PushCallback {
        Activity getActivity();
        void onPermanentTokenRefreshed(String permanentToken);
    }
}
