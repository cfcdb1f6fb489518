package com.qiyukf.unicorn.api2.http;

/**
 * The customer-service SDK's HTTP settings: whether its requests go to the online servers. The
 * application sets it once while it starts.
 */
public class YSFHttpClient {
    public static boolean isOnline = true;

    public static void setIsOnline(boolean online) {
        isOnline = online;
    }
}
