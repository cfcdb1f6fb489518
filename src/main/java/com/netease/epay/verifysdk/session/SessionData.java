package com.netease.epay.verifysdk.session;

import org.json.JSONObject;

/**
 * What the verify SDK knows of the host app and the device, and of the verification that runs
 * now. reset() drops the verification's part when it ends.
 */
public class SessionData {
    // the host app and the device, set as the SDK starts
    public static String appId;
    public static String appName;
    public static String appVersion;
    public static String hostAppVersion;
    public static String deviceId;
    public static String deviceModel;
    public static String deviceUdid;
    public static String uuid;
    public static JSONObject antiSpamInfo;
    // the verification that runs now
    public static String platformId;
    public static String appPlatformId;
    public static String verifyToken;
    public static String timeStamp;
    public static String sessionId;
    public static String accountId;
    public static String userName;

    public static void reset() {
        platformId = null;
        appPlatformId = null;
        verifyToken = null;
        timeStamp = null;
        sessionId = null;
        accountId = null;
        userName = null;
    }
}
