package com.netease.epay.sdk.base.core;

import android.graphics.Color;

/**
 * The pay SDK's settings: its server, log switch, theme colour and the app's cache path.
 */
public class SdkConfig {
    private static final String DEFAULT_SERVER_URL = "https://api.example/epaysdk/";

    /**
     * Where the SDK's requests go; a run or test may point it at another server.
     */
    public static String serverUrl = DEFAULT_SERVER_URL;
    public static boolean isLogEnable;
    public static String customerCachePath;
    public static int mainColor = Color.parseColor("#E43D2B");

    /**
     * The full url of a request path; a path that is already a url stays as it is.
     */
    public static String mergeUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return serverUrl.endsWith("/") ? serverUrl + path : serverUrl + "/" + path;
    }

    /**
     * True when the SDK talks to another server than its own.
     */
    public static boolean isTestUrl() {
        return !DEFAULT_SERVER_URL.equals(serverUrl);
    }

    public static int getMainColor() {
        return mainColor;
    }
}
