/*
 * Holds the credit-pay session as static fields that every class in the package reads and writes.
 * loadParams copies the login, cookie and signature values from the init parameters, other code
 * assigns the page type and identifiers, and reset returns them to empty. Readers such as the
 * response parser and callback handlers see whatever was last written, so values read after reset
 * are null or -2.
 */
package com.netease.epay.sdk.creditpay;

import org.json.JSONObject;

//全局状态构型
public class CreditPayState {


    /**
     * -2 means no page type is set; getPageName then yields "unknown", and checkBasicDataLost can
     * treat the data as lost.
     */
    public static int activityType = -2;
    public static String cookieKey;
    public static String cookie;
    public static String loginKey;
    public static String loginToken;
    public static String loginId;
    public static String platformSignExpireTime;
    public static String platformSign;
    public static String appPlatformId;
    public static String timeStamp;
    public static String platformId;
    public static String orderId;
    public static String sessionId;
    public static String userName;
    public static String appParam;
    public static JSONObject collectedData = new JSONObject();

    public static void reset() {
        activityType = -2;
        cookieKey = null;
        cookie = null;
        loginKey = null;
        loginToken = null;
        loginId = null;
        platformSignExpireTime = null;
        platformSign = null;
        appPlatformId = null;
        timeStamp = null;
        platformId = null;
        orderId = null;
        sessionId = null;
        userName = null;
        appParam = null;
        // Unlike its initial empty object, collectedData becomes null after reset.
        collectedData = null;
    }


    /**
     * Overwrites only the ten init-supplied fields; platformId, orderId, sessionId, userName,
     * activityType and collectedData keep their current values.
     */
    public static void loadParams(CreditPayInitParams params) {
        loginId = params.getLoginId();
        loginToken = params.getLoginToken();
        loginKey = params.getLoginKey();
        cookieKey = params.getCookieKey();
        cookie = params.getCookie();
        platformSign = params.getPlatformSign();
        appPlatformId = params.getAppPlatformId();
        platformSignExpireTime = params.getPlatformSignExpireTime();
        timeStamp = params.getTimeStamp();
        appParam = params.getAppParam();
    }

    /**
     * Maps page type codes to tracking page names, e.g. 915 gives "creditpay_pay"; any other code,
     * including -2, gives "unknown".
     */
    static public String getPageName(int activityType) {

        String pageName = "unknown";
        switch (activityType) {
            case 914:
                pageName = "creditpay_activate";
                break;
            case 915:
                pageName = "creditpay_pay";
                break;
            case 920:
                pageName = "creditpay_query_account_status";
                break;
            case 921:
                pageName = "creditpay_banner_activity";
                break;
            case 916:
                pageName = "creditpay_postloan";
                break;
        }
        return pageName;
    }
}
