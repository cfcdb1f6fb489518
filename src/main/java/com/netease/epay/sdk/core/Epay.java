/*
 * Stores the host app's user, platform and session data on BaseData's bus, and starts each SDK
 * business by turning the app's arguments into controller params. Every business except openH5
 * goes through start, which checks the client arguments and lets prepareLoading trigger SdkInit.
 * It then routes the "register" controller and, only if that succeeds, routes the business key
 * with a null callback, so the result leaves through ExitUtil. The setters must run before a
 * business starts, because checkClientArgus reads the credentials and appPlatformId they write.
 */
package com.netease.epay.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.SdkInit;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.UserCredentialsInternal;
import com.netease.epay.sdk.base.model.CustomerDataBus;
import com.netease.epay.sdk.base.model.EpayBiz;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.model.BizType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What EpayHelper starts: the app's data for the SDK (user, platform, session) and the SDK's
 * businesses. A business registers the app's callback for its type and starts its controller;
 * the controller's result reaches the callback through ExitUtil.
 */
class Epay {
    /**
     * Also copied into BaseData.appChannel by setAppChannel; this class only writes it.
     */
    private static String appChannel;
    /**
     * This field and bizParamInfo are kept across calls and added to every params object that
     * payParams builds, until they are set again; the other businesses do not carry them.
     */
    private static String subBizParam;
    private static String bizParamInfo;

    // the app's data

    static void setAppChannel(String channel) {
        appChannel = channel;
        BaseData.appChannel = channel;
    }

    static void setSubBizParam(String param) {
        subBizParam = param;
    }

    static void setBizParamInfo(String info) {
        bizParamInfo = info;
    }

    static void setUserCredentials(UserCredentials credentials) {
        // Null credentials clear the user; otherwise the bus gets credentials.intern(), not the
        // object passed in.
        BaseData.getBus().userCredentials = credentials == null ? null : credentials.intern();
    }

    static void setUserByCookie(String cookie, String cookieType) {
        // Replaces any credentials set before, including those from setUserCredentials or
        // setUserByToken.
        UserCredentialsInternal credentials = new UserCredentialsInternal(UserCredentialsInternal.LoginType.COOKIE);
        credentials.cookie = cookie;
        credentials.cookieType = cookieType;
        BaseData.getBus().userCredentials = credentials;
    }

    static void setUserByToken(String token, String userId, String signature) {
        UserCredentialsInternal credentials = new UserCredentialsInternal(UserCredentialsInternal.LoginType.TOKEN);
        credentials.loginToken = token;
        credentials.loginId = userId;
        credentials.loginKey = signature;
        BaseData.getBus().userCredentials = credentials;
    }

    static void setPlatform(String platformSign, String platformSignExpireTime, String appPlatformId) {
        CustomerDataBus bus = BaseData.getBus();
        bus.platformSign = platformSign;
        bus.platformSignExpireTime = platformSignExpireTime;
        bus.appPlatformId = appPlatformId;
    }

    static void setSession(String orderPlatformId, String timeStamp) {
        CustomerDataBus bus = BaseData.getBus();
        bus.orderPlatformId = orderPlatformId;
        bus.timeStamp = timeStamp;
    }

    static void setAppParam(String appParam, String platformSign) {
        CustomerDataBus bus = BaseData.getBus();
        bus.appParam = appParam;
        // An empty platformSign leaves the one from setPlatform in place.
        if (!TextUtils.isEmpty(platformSign)) {
            bus.platformSign = platformSign;
        }
    }

    // checks

    /**
     * The app gave the user and its platform.
     */
    static boolean checkClientArgus(Context context) {
        CustomerDataBus bus = BaseData.getBus();
        // All four conditions must hold, so an empty appPlatformId fails the check even with valid
        // credentials. The check runs when a business starts, not when the data is set.
        return context != null && bus.userCredentials != null && bus.userCredentials.validateData()
                && !TextUtils.isEmpty(bus.appPlatformId);
    }

    static boolean checkPayArgus(Context context, String bizParam) {
        // Adds the rule of a non-empty bizParam to checkClientArgus.
        return checkClientArgus(context) && !TextUtils.isEmpty(bizParam);
    }

    /**
     * Starts a business: with missing arguments the app's callback gets -107 at once; else the
     * device is registered first and then after runs with the page that showed the loading.
     */
    static void prepareLoading(Context context, EpayCallBack callBack, boolean argsOk, EpayBiz biz,
                               final ControllerCallback after, boolean needRegister) {
        // Runs before the argument check, so the business and callback are set up even when the
        // call ends at once with the params error.
        new SdkInit.Builder().setBiz(biz).setCallBack(callBack).build().trigger(context);
        if (!argsOk) {
            ExitUtil.failCallback(ErrorCode.CUSTOM_CODE.PARAMS_ERROR.getCode(), ErrorCode.CUSTOM_CODE.PARAMS_ERROR.getMsg());
            return;
        }
        // Without registration, after runs synchronously with a success result. Its activity is
        // the context when that is a FragmentActivity, and null otherwise.
        if (!needRegister) {
            after.dealResult(new ControllerResult(ErrorCode.SUCCESS, null, null,
                    context instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) context : null));
            return;
        }
        JSONObject registerParams = new JSONObject();
        LogicUtil.jsonPut(registerParams, "isNeedUI", true);
        // The register controller is routed with a callback, so its result comes back here instead
        // of ending the SDK. A failure reaches the app with the register's own code and message,
        // and after never runs.
        ControllerRouter.route("register", context, registerParams, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                if (result.isSuccess) {
                    after.dealResult(result);
                } else {
                    ExitUtil.failCallback(result.code, result.msg);
                }
            }
        });
    }

    private static void start(Context context, EpayCallBack callBack, EpayBiz biz, final String key, final JSONObject params) {
        boolean argsOk = checkClientArgus(context);
        prepareLoading(context, callBack, argsOk, biz, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                // The business controller starts on the page that the register result carries,
                // with a null callback, so it ends through ExitUtil.
                ControllerRouter.route(key, result.activity, params, null);
            }
        }, true);
    }

    private static JSONObject payParams(String bizParam, String serialNo, boolean needFingerPrintAuth, boolean isFakeUnion,
                                        boolean isCreditPay, boolean supportSwitchAccount, String quickPayId, String scene) {
        // The fixed arguments are written after bizParam's own keys. Example: bizParam
        // {"orderId":"1"} with serialNo "s" gives orderId, serialNo "s", the four flags,
        // quickPayId, h5cScene and the two static fields.
        JSONObject params = parse(bizParam);
        LogicUtil.jsonPut(params, "serialNo", serialNo);
        LogicUtil.jsonPut(params, "needFingerPrintAuth", needFingerPrintAuth);
        LogicUtil.jsonPut(params, "isFakeUnion", isFakeUnion);
        LogicUtil.jsonPut(params, "isCreditPay", isCreditPay);
        LogicUtil.jsonPut(params, "supportSwitchAccount", supportSwitchAccount);
        LogicUtil.jsonPut(params, "quickPayId", quickPayId);
        LogicUtil.jsonPut(params, "h5cScene", scene);
        LogicUtil.jsonPut(params, "subBizParam", subBizParam);
        LogicUtil.jsonPut(params, "bizParamInfo", bizParamInfo);
        return params;
    }

    /**
     * bizParam as JSON: an object text is read, any other text is kept under "bizParam".
     */
    private static JSONObject parse(String bizParam) {
        // Null or empty text gives an empty object. Text that is not a JSON object, such as "abc"
        // or the array "[1]", throws JSONException and becomes {"bizParam":"abc"} or
        // {"bizParam":"[1]"}.
        if (!TextUtils.isEmpty(bizParam)) {
            try {
                return new JSONObject(bizParam);
            } catch (JSONException e) {
                JSONObject params = new JSONObject();
                LogicUtil.jsonPut(params, "bizParam", bizParam);
                return params;
            }
        }
        return new JSONObject();
    }

    // businesses

    static void pay(Context context, EpayCallBack callBack, String bizParam, String serialNo, boolean needFingerPrintAuth,
                    boolean isFakeUnion, boolean isCreditPay, boolean supportSwitchAccount, String quickPayId, String scene) {
        start(context, callBack, BizType.BIZ_PAY, "pay",
                payParams(bizParam, serialNo, needFingerPrintAuth, isFakeUnion, isCreditPay, supportSwitchAccount, quickPayId, scene));
    }

    static void payWithRequestCode(Context context, EpayCallBack callBack, String bizParam, String serialNo, boolean needFingerPrintAuth,
                                   boolean isFakeUnion, boolean isCreditPay, boolean supportSwitchAccount, String quickPayId,
                                   int requestCode, String scene) {
        JSONObject params = payParams(bizParam, serialNo, needFingerPrintAuth, isFakeUnion, isCreditPay, supportSwitchAccount, quickPayId, scene);
        // Same params as pay, with requestCode added.
        LogicUtil.jsonPut(params, "requestCode", requestCode);
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void scanPay(Context context, EpayCallBack callBack, String url) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "qrUrl", url);
        // Scan pay takes no bizParam; the pay controller gets only the QR url, this flag and the
        // fixed h5cScene.
        LogicUtil.jsonPut(params, "isScanPay", true);
        LogicUtil.jsonPut(params, "h5cScene", "pay.qr");
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void switchMethodPay(Context context, EpayCallBack callBack, String json) {
        JSONObject params = parse(json);
        LogicUtil.jsonPut(params, "switchMethodPay", true);
        LogicUtil.jsonPut(params, "h5cScene", "pay.method.switch");
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void bindAccountPay(Context context, EpayCallBack callBack, String payParam) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "bindAccount", true);
        LogicUtil.jsonPut(params, "h5cScene", "pay.account.bind");
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void abroadPay(Context context, String payParam, EpayCallBack callBack) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "isAbroadPay", true);
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void preAuthPay(Context context, String payParam, EpayCallBack callBack) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "isPreAuth", true);
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void autoPayActivate(Context context, EpayCallBack callBack, String orderId) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "orderId", orderId);
        LogicUtil.jsonPut(params, "isAutoPayActivate", true);
        start(context, callBack, BizType.BIZ_PAY, "pay", params);
    }

    static void dcepPay(Context context, EpayCallBack callBack, String payParam) {
        start(context, callBack, BizType.BIZ_DCEP_PAY, "dcepPay", parse(payParam));
    }

    static void openH5OnLineBankPay(Context context, EpayCallBack callBack, String payParam, String mime) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "mime", mime);
        start(context, callBack, BizType.BIZ_PAY, "h5onlinebank", params);
    }

    static void cashierAddCard(Context context, EpayCallBack callBack, String bizParam, boolean needFingerPrintAuth,
                               boolean isFakeUnion, int requestCode, String includePlatformIds) {
        // The card defaults go in first (activity needed, type 1, no uuid), then bizParam's keys,
        // then the four explicit arguments last.
        JSONObject params = ControllerJsonBuilder.getCardJson(true, 1, null);
        LogicUtil.jsonPutAll(params, parse(bizParam));
        LogicUtil.jsonPut(params, "needFingerPrintAuth", needFingerPrintAuth);
        LogicUtil.jsonPut(params, "isFakeUnion", isFakeUnion);
        LogicUtil.jsonPut(params, "requestCode", requestCode);
        LogicUtil.jsonPut(params, "includePlatformIds", includePlatformIds);
        start(context, callBack, BizType.BIZ_ADD_CARD, "card", params);
    }

    static void withdraw(Context context, EpayCallBack callBack, boolean needFingerPrintAuth) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "needFingerPrintAuth", needFingerPrintAuth);
        // The keys "withdraw", "passwdFreePay" and "autoRenewal" are not in RegisterCenter's list.
        // These businesses start only if initCtrlManifest added them; otherwise route answers -101
        // through ExitUtil.
        start(context, callBack, BizType.BIZ_WITHDRAW, "withdraw", params);
    }

    static void openUpAccount(Context context, EpayCallBack callBack) {
        start(context, callBack, BizType.BIZ_OPEN_ACCOUNT, "card", ControllerJsonBuilder.getCardJson(true, 2, null));
    }

    static void realNameAuth(Context context, EpayCallBack callBack) {
        start(context, callBack, BizType.BIZ_REAL_NAME, "card", ControllerJsonBuilder.getCardJson(true, 5, null));
    }

    static void verifyFace(Context context, EpayCallBack callBack, String bizType, String scene) {
        JSONObject params = ControllerJsonBuilder.getFaceJson(bizType, null);
        LogicUtil.jsonPut(params, "scene", scene);
        start(context, callBack, BizType.BIZ_VERIFY_FACE, "face", params);
    }

    static void openPasswdFreePay(Context context, EpayCallBack callBack, boolean withoutUI) {
        JSONObject params = new JSONObject();
        LogicUtil.jsonPut(params, "action", "open");
        LogicUtil.jsonPut(params, "withoutUI", withoutUI);
        // Unlike startPasswdFree, this sends no payParam, only the action and withoutUI.
        start(context, callBack, BizType.BIZ_PASSWD_FREE, "passwdFreePay", params);
    }

    static void setPasswdFreePayLimit(Context context, EpayCallBack callBack, String payParam) {
        startPasswdFree(context, callBack, payParam, "setLimit", false);
    }

    static void setPasswdFreePaySequence(Context context, EpayCallBack callBack, String payParam) {
        startPasswdFree(context, callBack, payParam, "setSequence", false);
    }

    static void passwdFreeOpenAndPay(Context context, EpayCallBack callBack, String payParam, boolean withoutUI) {
        startPasswdFree(context, callBack, payParam, "openAndPay", withoutUI);
    }

    static void passwdFreePay(Context context, EpayCallBack callBack, String payParam) {
        startPasswdFree(context, callBack, payParam, "pay", false);
    }

    static void setAutoRenewalPaySequence(Context context, EpayCallBack callBack, String payParam) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "action", "setSequence");
        start(context, callBack, BizType.BIZ_OPEN_AUTO_RENEWAL, "autoRenewal", params);
    }

    static void openAutoRenewal(Context context, EpayCallBack callBack, String payParam) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "action", "open");
        start(context, callBack, BizType.BIZ_OPEN_AUTO_RENEWAL, "autoRenewal", params);
    }

    /**
     * Shared by the password-free businesses that take a payParam; action names the step and is
     * written after payParam's keys.
     */
    private static void startPasswdFree(Context context, EpayCallBack callBack, String payParam, String action, boolean withoutUI) {
        JSONObject params = parse(payParam);
        LogicUtil.jsonPut(params, "action", action);
        LogicUtil.jsonPut(params, "withoutUI", withoutUI);
        start(context, callBack, BizType.BIZ_PASSWD_FREE, "passwdFreePay", params);
    }

    /**
     * An H5 page of the SDK: json "url" in the H5 container.
     */
    static void openH5(Context context, EpayCallBack callBack, String json) {
        // No argument check and no device registration: after SdkInit, the H5 controller is routed
        // at once with the caller's context and no callback.
        JSONObject params = parse(json);
        new SdkInit.Builder().setBiz(BizType.BIZ_H5).setCallBack(callBack).build().trigger(context);
        ControllerRouter.route("h5c", context, params, null);
    }

    /**
     * A business named by the json's "bizType", run as its H5 page when it names one ("url").
     */
    static void execute(Context context, EpayCallBack callBack, String jsonStr, JSONObject attachedObj) {
        JSONObject params = parse(jsonStr);
        // attachedObj's keys are merged in after those parsed from jsonStr.
        LogicUtil.jsonPutAll(params, attachedObj);
        // With a "url", the merged params are turned back into text and parsed again by openH5.
        // Without one, they always go to the pay controller under BIZ_PAY, whatever bizType they
        // name.
        if (params.has("url")) {
            openH5(context, callBack, params.toString());
        } else {
            start(context, callBack, BizType.BIZ_PAY, "pay", params);
        }
    }
}
