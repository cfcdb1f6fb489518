package com.netease.epay.sdk.base.core;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.simpleimpl.EpayPermissionCallBack;
import com.netease.epay.sdk.h5c.AbsWebTurbo;
import com.netease.epay.sdk.h5c.WebTurboConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the SDK knows of the app, the device and the signed-in account, shared by all its flows.
 */
public class BaseData {
    // the app
    public static String appId;
    public static String appNameFromSelf;
    public static String appVersionFromSelf;
    public static String appVersionCodeFromSelf;
    public static String appChannel;
    public static String productName;
    public static AppConfig appConfig;
    public static String dataEventInfo;
    public static boolean invokeByEpay;
    // the device
    public static String deviceId;
    public static String uuid_HABO;
    public static JSONObject riskInfo;
    public static JSONArray riskTouchArray;
    public static double lon1;
    public static double lat1;
    public static String coun;
    public static String prov;
    public static String ct;
    // the account
    public static String accountId;
    public static String accountState;
    public static String accountMobile;
    public static String userName;
    public static boolean hasShortPwd;
    public static boolean needValidateFree;
    public static List<Card> cardInfos;
    public static String serivcePhone;
    // the H5 container
    public static AbsWebTurbo h5cWebTurbo;
    public static WebTurboConfig h5cWebTurboConfig;
    public static String dataFromH5c;
    public static String extraH5Data;
    public static Map<String, Object> eventTrackingMap;
    public static String certificateProvider;
    public static String traceId;
    public static String networkType;
    public static EpayPermissionCallBack permissionCallBack;

    private static CustomerDataBus bus = new CustomerDataBus();

    /**
     * The data of the business that runs now; never null.
     */
    public static CustomerDataBus getBus() {
        return bus;
    }

    public static String getCrosId() {
        return bus.crosId;
    }

    public static String getCurrentAccountId() {
        return accountId;
    }

    public static String getSerivcePhone() {
        return serivcePhone;
    }

    /**
     * An account whose state is "REAL_NAME" has passed the real-name check.
     */
    public static boolean isRealName() {
        return "REAL_NAME".equals(accountState);
    }

    public static void observeRequestPermissions(boolean observe, EpayPermissionCallBack callBack) {
        permissionCallBack = observe ? callBack : null;
    }

    /**
     * Ends the SDK with a failure result.
     */
    public static void callExit(String code, String desc) {
        ExitUtil.failCallback(code, desc);
    }

    /**
     * Drops what one business left: its order data and the account's cards. What the app set
     * before the business (user, platform, session, app param) stays.
     */
    public static void reset() {
        CustomerDataBus last = bus;
        bus = new CustomerDataBus();
        bus.userCredentials = last.userCredentials;
        bus.platformSign = last.platformSign;
        bus.platformSignExpireTime = last.platformSignExpireTime;
        bus.appPlatformId = last.appPlatformId;
        bus.orderPlatformId = last.orderPlatformId;
        bus.timeStamp = last.timeStamp;
        bus.appParam = last.appParam;
        cardInfos = null;
        dataFromH5c = null;
        extraH5Data = null;
        riskTouchArray = null;
    }
}
