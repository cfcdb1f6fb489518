package com.netease.epay.sdk.base.network.security;

import android.app.Application;

import okhttp3.Interceptor;

/**
 * The encrypted security channel runs in a native library (SecurityChannel), which this build does
 * not carry: requests go without it.
 */
public class SecurityChannelUtil {

    public static Interceptor securityChannelInterceptor(Application application) {
        return null;
    }
}
