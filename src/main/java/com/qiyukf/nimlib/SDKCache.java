package com.qiyukf.nimlib;

import android.content.Context;

import com.qiyukf.nimlib.sdk.SDKOptions;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

/**
 * What the message layer keeps for the whole process: the context, the app key, the options, and
 * the login of the current account.
 */
public final class SDKCache {

    private static Context context;
    private static String appKey;
    private static SDKOptions options = new SDKOptions();
    private static LoginInfo authInfo;

    private SDKCache() {
    }

    public static void init(Context context, String appKey, SDKOptions options) {
        SDKCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SDKCache.appKey = appKey;
        if (options != null) {
            SDKCache.options = options;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static synchronized LoginInfo getAuthInfo() {
        return authInfo;
    }

    public static synchronized void setAuthInfo(LoginInfo info) {
        authInfo = info;
    }

    /**
     * The logged-in account, or null.
     */
    public static synchronized String getAccount() {
        return authInfo == null ? null : authInfo.getAccount();
    }
}
