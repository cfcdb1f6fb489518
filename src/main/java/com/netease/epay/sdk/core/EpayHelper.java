/*
 * Public entry point of the payment SDK. Its static methods write process-wide settings into
 * BaseData, SdkConfig, LightDarkSupport, shared preferences and Epay's setters, and later flows
 * read them. Its instance methods start a flow by handing the stored callBack to an Epay or
 * WalletPageLauncher call. Instances also carry two flags, set through chainable setters, that
 * several pay and add-card entry points read at call time, so a flag must be set before the call
 * it should affect. Flows that need a loading step use Epay.prepareLoading with a
 * ControllerCallback that routes to a named controller once loading returns.
 */
package com.netease.epay.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.ExitUtil;
import com.netease.epay.sdk.ResponseParser;
import com.netease.epay.sdk.base.core.AppConfig;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.simpleimpl.EpayPermissionCallBack;
import com.netease.epay.sdk.base.theme.LightDarkSupport;
import com.netease.epay.sdk.base.ui.ToastResult;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.base.util.SharedPreferencesUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerJsonBuilder;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.controller.RegisterCenter;
import com.netease.epay.sdk.h5c.WebTurboConfig;
import com.netease.epay.sdk.messenger.R;
import com.netease.epay.sdk.model.BizType;
import com.netease.epay.sdk.model.MerChantEwalletObj;
import com.netease.epay.sdk.scheme.SchemeInfo;

import org.json.JSONObject;

import app.epay.SchemeParser;

/**
 * 支付类
 */

public class EpayHelper {

    /**
     * Result callback for every flow started through this instance. openAutoRenewal puts a wrapper
     * in its place only while it starts its own flow.
     */
    private EpayCallBack callBack;
    private boolean isFakeUnion = false;//是否隐藏余额,默认不隐藏
    private boolean supportSwitchAccount = true;//是否支持切换账户,默认支持

    /**
     * Keeps the callback as given, with no null check; every instance method below passes this
     * field on, so one helper reports all its flows to the same listener.
     */
    public EpayHelper(EpayCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 预加载H5收银台资源
     *
     * @param context context
     */
    public static void h5cPreload(FragmentActivity context) {
        // Always builds the full preload config, including offline-package prefetch, before
        // checking for a turbo instance below.
        ControllerRouter.newH5cWebTurbo(context, new WebTurboConfig.Builder()
                .enableWebViewPrepare(true)
                .enableWebResourcePreload(true)
                .enableDnsPrefetch(true)
                .enableOfflinePkg(true)
                .enableOfflinePkgPrefetch(true)
                .build());

        // The rest runs only if a turbo instance is present in BaseData after the call above;
        // otherwise preloading stops here without error.
        if (BaseData.h5cWebTurbo != null) {
            // A response parser is installed only when none exists, so a parser set earlier in the
            // process is kept.
            if (HttpClient.isCallbackNull()) {
                HttpClient.setParseCallback(new ResponseParser());
            }
            // The app version is recorded in BaseData before initOfflinePkg runs.
            BaseData.appVersionFromSelf = AppUtils.getAppVersionName(context);
            BaseData.h5cWebTurbo.initOfflinePkg(context);
        }
    }

    /**
     * 初始化位置信息
     *
     * @param lon1 lon1
     * @param lat1 lat1
     * @param coun coun
     * @param prov prov
     * @param ct   ct
     */
    public static void initLocation(double lon1, double lat1, String coun, String prov, String ct) {
        // Values go into process-wide static fields as given, with no range or null check, and
        // stay until the next call overwrites them.
        BaseData.lon1 = lon1;
        BaseData.lat1 = lat1;
        BaseData.coun = coun;
        BaseData.prov = prov;
        BaseData.ct = ct;
    }

    /**
     * 初始化页面弹窗背景颜色
     *
     * @param context    上下文
     * @param hexbgColor 颜色值的十六进制表示字符串
     */
    @Deprecated
    public static void configSetPwdWindowBackgroundColor(Context context, String hexbgColor) {
        // The colour string is stored under a preference key as given; this method does not parse
        // it.
        SharedPreferencesUtil.writeString(context, "epaysdk_sp_window_bg_color", hexbgColor);
    }

    /**
     * 设置按钮背景色
     *
     * @param lightHexColor 亮色模式下颜色值的十六进制表示字符串
     * @param darkHexColor  暗色模式下颜色值的十六进制表示字符串
     */
    public static void configureButtonNormalBackgroundColor(String lightHexColor, String darkHexColor) {
        // Both colours are stored under one key, one per mode; configureButtonNormalTitleColor
        // follows the same pattern under its own key.
        LightDarkSupport.setLightColorByKey("epaysdk_button_bg", lightHexColor);
        LightDarkSupport.setDarkColorByKey("epaysdk_button_bg", darkHexColor);
    }

    /**
     * 设置按钮文字颜色
     *
     * @param lightHexColor 亮色模式下颜色值的十六进制表示字符串
     * @param darkHexColor  暗色模式下颜色值的十六进制表示字符串
     */
    public static void configureButtonNormalTitleColor(String lightHexColor, String darkHexColor) {
        LightDarkSupport.setLightColorByKey("epaysdk_button_title", lightHexColor);
        LightDarkSupport.setDarkColorByKey("epaysdk_button_title", darkHexColor);
    }

    /**
     * The body is empty, so calling this has no effect; the same holds for the other deprecated
     * configure methods below it, including configureScreenOrientation.
     */
    @Deprecated
    public static void configureBackgroundColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureCellBackgroundColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureMainTitleColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureBackButtonTintColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureNavigationBarColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureAlertBackgroundColor(String lightHexColor, String darkHexColor) {

    }

    @Deprecated
    public static void configureScreenOrientation(int orientation) {

    }

    /**
     * 设置深色模式(可选设置)
     *
     * @param mode the page display mode
     */
    public static void configureDarkMode(LightDarkSupport.Mode mode) {
        // Sets a static field with no null check, so the mode is shared by the whole process.
        LightDarkSupport.mode = mode;
    }

    /**
     * 获取SDK版本名称
     *
     * @return SDK版本名称
     */
    public static String getSdkVerisonName() {
        // A fixed string that also forms the last segment of the prefix built in
        // userAgentForUEPay.
        return "android7.12.25";
    }

    /**
     * 设置appChannel 标识接入方所属渠道
     *
     * @param context    contex
     * @param appChannel app所属渠道
     */
    public static void setAppChannel(Context context, String appChannel) {
        // One call writes the channel to both preferences and Epay.
        SharedPreferencesUtil.writeString(context, "epaysdk_merchant_app_channel", appChannel);
        Epay.setAppChannel(appChannel);
    }

    /**
     * 设置账户详情是否需要红包
     *
     * @param context      context
     * @param needRedPaper 是否需要
     */
    public static void configAccountDetailNeedRedPaper(Context context, boolean needRedPaper) {
        SharedPreferencesUtil.saveBoolean(context, "epaysdk_wallet_need_redpaper_inter", needRedPaper);
    }

    /**
     * 设置本机号码功能开关
     *
     * @param context  context
     * @param isEnable 是否开启
     */
    public static void setLocalPhoneEnable(Context context, boolean isEnable) {
        // Stored as 1 for on and -1 for off, so neither choice is written as 0;
        // setScreenshotFeedBack uses the same encoding.
        SharedPreferencesUtil.writeInt(context, "epaysdk_local_cphone_enable_state", isEnable ? 1 : -1);
    }

    /**
     * 设置截屏反馈功能开关
     *
     * @param context     context
     * @param isSureOpen  是否开启此功能
     */
    public static void setScreenshotFeedBack(Context context, boolean isSureOpen) {
        SharedPreferencesUtil.writeInt(context, "epaysdk_screen_feedback_state", isSureOpen ? 1 : -1);
    }

    /**
     * 初始化应用配置
     *
     * @param appConfig 应用配置
     */
    public static void initAppConfig(AppConfig appConfig) {
        // Replaces any earlier config; null is accepted and stored as is.
        BaseData.appConfig = appConfig;
    }

    /**
     * @param context     上下文
     * @param scheme      与扫码对应的页面协议
     * @param subbizParam 支付参数来源
     * @param callback    UE支付回调结果
     */
    public static void uePay(Context context, String scheme, String subbizParam, EpayCallBack callback) {
        // The sub-business parameter is set before parsing, so it is in place even when the scheme
        // cannot be parsed and nothing is dispatched.
        Epay.setSubBizParam(subbizParam);
        SchemeInfo schemeInfo = new SchemeParser().parseScheme(scheme);
        // A null parse result ends the call silently; the callback is not invoked from here.
        if (schemeInfo != null) {
            if (!SchemeDispatcher.dispatch(context, callback, schemeInfo)) {
                // A scheme the dispatcher does not take is only reported under EP1830 with the raw
                // scheme; the callback is not told from here.
                ExceptionUtil.uploadSentry("EP1830", scheme);
            }
        }
    }

    /**
     * 获取userAgent前缀：UEPay/包名/版本号
     * 未注册universalPay模块时返回null
     *
     * @param context context
     * @return UE系产品userAgent前缀
     */
    public static String userAgentForUEPay(Context context) {
        try {
            // Loads the class name registered for universalPay. Any exception, such as a missing
            // entry or a class absent from the build, is reported as EP1816_P and leads to null
            // below. Example: package com.example.app yields
            // "UEPay/com.example.app/android7.12.25".
            Class.forName(RegisterCenter.getEpaySdkCtrlList().get("universalPay"));
            return "UEPay/" + context.getPackageName() + "/" + getSdkVerisonName();
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP1816_P");
        }
        return null;
    }

    /**
     * 初始化SDK参数
     *
     * @param epayInitParams
     */
    public static void initParams(EpayInitParams epayInitParams) {
        // A null argument is only reported under EP1831, and no Epay state is changed.
        if (epayInitParams != null) {
            Epay.setUserCredentials(epayInitParams.getUserCredentials());
            // An empty or null appParam selects the platform-and-session path, which uses the
            // values of the deprecated six-argument constructor. A non-empty one sends appParam
            // with platformSign and ignores the expire time, platform IDs and timeStamp. Example:
            // new EpayInitParams(creds, "{...}", sign) takes the else branch.
            if (TextUtils.isEmpty(epayInitParams.getAppParam())) {
                Epay.setPlatform(epayInitParams.getPlatformSign(), epayInitParams.getPlatformSignExpireTime(), epayInitParams.getAppPlatformId());
                Epay.setSession(epayInitParams.getOrderPlatformId(), epayInitParams.getTimeStamp());
            } else {
                Epay.setAppParam(epayInitParams.getAppParam(), epayInitParams.getPlatformSign());
            }
            // Credentials and bizParamInfo are passed on both paths.
            Epay.setBizParamInfo(epayInitParams.getBizParamInfo());
        } else {
            ExceptionUtil.uploadSentry("EP1831");
        }
    }

    /**
     * 设置业务扩展参数
     *
     * @param bizExt JSON
     */
    public static void initBizParamInfo(String bizExt) {
        Epay.setBizParamInfo(bizExt);
    }

    /**
     * 扫码支付
     *
     * @param context context
     * @param str_url 二维码或条形码内容
     */
    public void scanPay(Context context, String str_url) {
        // Uses the instance callback; the static isScanPayLink can test str_url first.
        Epay.scanPay(context, callBack, str_url);
    }

    /**
     * 通过cookie初始化用户
     *
     * @param mv_cookie mv_cookie
     * @param sid       sid
     */
    @Deprecated
    public static void initUserByCookie(String mv_cookie, String sid) {
        Epay.setUserByCookie(mv_cookie, sid);
    }

    /**
     * 初始化用户，传入包含token和userId的信息
     *
     * @param token     token
     * @param userId    userId
     * @param signature signature
     */
    @Deprecated
    public static void initUserByToken(String token, String userId, String signature) {
        Epay.setUserByToken(token, userId, signature);
    }

    /**
     * 用户信息初始化
     *
     * @param userCredentials
     */
    @Deprecated
    public static void initUser(UserCredentials userCredentials) {
        Epay.setUserCredentials(userCredentials);
    }

    /**
     * 初始化sessionKey和sessionValue
     *
     * @param sessionKey   sessionKey
     * @param sessionValue sessionValue
     */
    @Deprecated
    public static void initSession(String sessionKey, String sessionValue) {
        Epay.setSession(sessionKey, sessionValue);
    }

    /**
     * 平台参数初始化
     *
     * @param platformSign           platformSign
     * @param platformSignExpireTime platformSignExpireTime
     * @param appPlatform            appPlatform
     */
    @Deprecated
    public static void initPlatform(String platformSign, String platformSignExpireTime, String appPlatform) {
        Epay.setPlatform(platformSign, platformSignExpireTime, appPlatform);
    }

    /**
     * 初始化图片缓存路径
     *
     * @param path 路径名
     */
    @Deprecated
    @Keep
    public static void initImageCachePath(String path) {
        SdkConfig.customerCachePath = path;
    }

    /**
     * 判断是否为扫码支付链接
     *
     * @param qrUrl qrUrl
     */
    public static boolean isScanPayLink(String qrUrl) {
        return LogicUtil.isScanPay(qrUrl);
    }

    /**
     * 结束支付并清空回调
     */
    public static void clearData() {
        LogicUtil.finishPay();
        ExitUtil.clearCallBacks();
    }

    /**
     * 监听SDK的权限申请
     */
    public static void observeRequestPermissions(boolean observe, EpayPermissionCallBack permissionCallBack) {
        BaseData.observeRequestPermissions(observe, permissionCallBack);
    }

    /**
     * 打开SDK日志
     */
    public static void openSdkLog() {
        // Only turns logging on; nothing in this class turns it off again.
        SdkConfig.isLogEnable = true;
    }

    /**
     * Same as the three-argument form with no attached object, so no web-turbo config is stored.
     */
    public void execute(@NonNull Context context, @NonNull String jsonStr) {
        execute(context, jsonStr, null);
    }

    /**
     * 打开钱包任意一种功能
     */
    public void execute(@NonNull Context context, @NonNull String jsonStr, @Nullable JSONObject attachedObj) {
        // optBoolean yields false when the key is missing or not boolean-like, so only a true
        // value stores the config in BaseData before the flow starts. Unlike h5cPreload, this
        // config leaves offline-package prefetch off.
        if (attachedObj != null && attachedObj.optBoolean("native_openWebTurbo")) {
            BaseData.h5cWebTurboConfig = new WebTurboConfig.Builder()
                    .enableWebViewPrepare(true)
                    .enableWebResourcePreload(true)
                    .enableDnsPrefetch(true)
                    .enableOfflinePkg(true)
                    .build();
        }

        Epay.execute(context, callBack, jsonStr, attachedObj);
    }

    @Deprecated
    public void autoPayActivate(Context activity, String demoOrderId) {
        Epay.autoPayActivate(activity, callBack, demoOrderId);
    }

    /**
     * 快捷卡支付
     */
    public void cashier_payQuickCard(Context currentActivity, String bindId, String serialNoParam) {
        // Passes false in the switch-account position and request code 0, so supportSwitchAccount
        // has no effect on this overload, while isFakeUnion is read at call time.
        Epay.payWithRequestCode(currentActivity, callBack, bindId, serialNoParam, false, isFakeUnion, false, false, null, 0, "pay.card");
    }

    /**
     * 快捷卡支付
     */
    @Deprecated
    public void cashier_payQuickCard(Context currentActivity, String bindId, String serialNoParam, boolean needFingerPrintAuth) {
        // Uses Epay.pay rather than payWithRequestCode, and also leaves supportSwitchAccount out.
        Epay.pay(currentActivity, callBack, bindId, serialNoParam, needFingerPrintAuth, isFakeUnion, false, false, null, "pay.card");
    }

    /**
     * 快捷卡支付
     */
    @Deprecated
    public void cashier_payQuickCard(Context currentActivity, String bindId, String serialNoParam, int requestCode) {
        // Unlike the three-argument form, this one passes supportSwitchAccount along with the
        // caller's request code.
        Epay.payWithRequestCode(currentActivity, callBack, bindId, serialNoParam, false, isFakeUnion, false, supportSwitchAccount, null, requestCode, "pay.card");
    }

    /**
     * 给App用的添加银行卡接口
     */
    public void addCard(Context currentActivity, boolean needFingerPrintAuth, String dataEventInfo) {
        // dataEventInfo goes into a static field before the flow starts and stays set for later
        // flows until it is overwritten.
        BaseData.dataEventInfo = dataEventInfo;
        // The work is delegated to a fresh OnlyForApp holding the current callback.
        new OnlyForApp(callBack).addCard(currentActivity, needFingerPrintAuth);
    }

    /**
     * 拉起SDK付款入口
     */
    @Deprecated
    public void pay(Context currentActivity, String jsonString, boolean needFingerPrintAuth) {
        // Passes false in the fake-union position, so hideBalance does not affect this overload.
        Epay.pay(currentActivity, callBack, jsonString, null, needFingerPrintAuth, false, false, supportSwitchAccount, null, "pay.common");
    }

    /**
     * 拉起SDK付款入口
     */
    public void pay(Context currentActivity, String jsonString) {
        // hideBalance and supportSwitchAccount are both read at call time, and fingerprint auth is
        // off.
        Epay.pay(currentActivity, callBack, jsonString, null, false, isFakeUnion, false, supportSwitchAccount, null, "pay.common");
    }

    @Deprecated
    public void pay(Context currentActivity, String jsonString, int requestCode) {
        // Also passes false for the fake-union flag; ecardPay falls back to this overload.
        Epay.payWithRequestCode(currentActivity, callBack, jsonString, null, false, false, false, supportSwitchAccount, null, requestCode, "pay.common");
    }

    /**
     * 提现
     */
    public void withdraw(Context currentActivity, boolean needFingerPrintAuth) {
        Epay.withdraw(currentActivity, callBack, needFingerPrintAuth);
    }

    public void withdraw(Context currentActivity) {
        // Defaults fingerprint auth to true, unlike most other entry points here, which pass
        // false.
        withdraw(currentActivity, true);
    }

    /**
     * 预授权支付
     *
     * @param payParam 支付参数
     */
    public void preAuthPay(Context currentActivity, String payParam) {
        Epay.preAuthPay(currentActivity, payParam, callBack);
    }

    @Deprecated
    public void prepayCard(Context currentActivity) {
        // After loading with client arguments, routes to the prepay controller with no parameters,
        // using the activity the loading step returns.
        Epay.prepareLoading(currentActivity, callBack, Epay.checkClientArgus(currentActivity), BizType.BIZ_PRE_PAY, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                ControllerRouter.route("prepay", controllerResult.activity, null, null);
            }
        }, true);
    }

    /**
     * @param currentActivity
     * @param jsonString      支付参数
     */
    public void cashier_AddCard(Context currentActivity, String jsonString) {
        // Request code 0 and no platform-ID filter; isFakeUnion is read at call time, and
        // supportSwitchAccount is not passed.
        Epay.cashierAddCard(currentActivity, callBack, jsonString, false, isFakeUnion, 0, null);
    }

    /**
     * @param currentActivity
     * @param jsonString      支付参数
     */
    @Deprecated
    public void cashier_AddCard(Context currentActivity, String jsonString, boolean needFingerPrintAuth) {
        Epay.cashierAddCard(currentActivity, callBack, jsonString, needFingerPrintAuth, isFakeUnion, 0, null);
    }

    /**
     * @param currentActivity
     * @param jsonString      支付参数
     */
    @Deprecated
    public void cashier_AddCard(Context currentActivity, String jsonString, int requestCode) {
        Epay.cashierAddCard(currentActivity, callBack, jsonString, false, isFakeUnion, requestCode, null);
    }

    /**
     * @param currentActivity
     * @param jsonString      支付参数
     */
    public void cashier_AddCard(Context currentActivity, String jsonString, String includePlatformIds) {
        // Forwards with request code 1, so this form goes through the deprecated four-argument
        // overload.
        cashier_AddCard(currentActivity, jsonString, 1, includePlatformIds);
    }

    /**
     * @param currentActivity
     * @param jsonString      支付参数
     */
    @Deprecated
    public void cashier_AddCard(Context currentActivity, String jsonString, int requestCode, String includePlatformIds) {
        Epay.cashierAddCard(currentActivity, callBack, jsonString, false, isFakeUnion, requestCode, includePlatformIds);
    }

    /**
     * @param currentActivity
     * @param bizParam        支付参数
     */
    public void fakeUnionPay(Context currentActivity, String bizParam) {
        // Fingerprint auth is off by default.
        fakeUnionPay(currentActivity, bizParam, false);
    }

    /**
     * 开通账户
     */
    public void openUpAccount(Context context) {
        Epay.openUpAccount(context, callBack);
    }

    /**
     * 实名认证
     */
    public void musicRealNameAuth(Context context, String dataEventInfo) {
        // Sets the same static dataEventInfo as addCard, and it stays set after this flow.
        BaseData.dataEventInfo = dataEventInfo;
        Epay.realNameAuth(context, callBack);
    }

    /**
     * @param currentActivity
     * @param bindId          银行编号
     */
    public void addCardWithBankId(Context currentActivity, String bindId) {
        // Unlike addCard, this leaves dataEventInfo unchanged.
        new OnlyForApp(callBack).addCardWithBankId(currentActivity, bindId);
    }

    /**
     * @param currentActivity contex
     * @param bizParam        支付参数
     * @param needFingerPrint 是否需要指纹认证
     */
    @Deprecated
    public void fakeUnionPay(Context currentActivity, String bizParam, boolean needFingerPrint) {
        // Always passes true in the fake-union position, whatever hideBalance was set to.
        Epay.pay(currentActivity, callBack, bizParam, null, needFingerPrint, true, false, supportSwitchAccount, null, "pay.common");
    }

    /**
     * 组合支付短信验证
     *
     * @param currentActivity contex
     * @param bizParam        支付参数
     */
    public EpayHelper cbgCombinedVerifySms(Context currentActivity, String bizParam) {
        // Clears the shared order ID before loading starts.
        BaseData.getBus().orderId = null;
        Epay.prepareLoading(currentActivity, callBack, Epay.checkClientArgus(currentActivity), BizType.BIZ_VERIFY_SMS, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                // Runs after loading: it builds the SMS parameters from bizParam and marks them as
                // a combined payment. Routing uses the caller's activity, not the one in
                // controllerResult.
                JSONObject params = ControllerJsonBuilder.getSMSJson(bizParam, null, false);
                LogicUtil.jsonPut(params, "isCbgCombinePay", true);
                ControllerRouter.route("verifySms", currentActivity, params, null);
            }
        }, true);
        // Returns this for chaining.
        return this;
    }

    /**
     * @param currentActivity contex
     * @param bizParam        支付参数
     */
    public void ecardPay(Context currentActivity, String bizParam) {
        // Forwards request code 1.
        ecardPay(currentActivity, bizParam, 1);
    }

    /**
     * 商户策略为电子卡支付时走短信验证流程，否则走普通支付
     *
     * @param currentActivity contex
     * @param bizParam        支付参数
     */
    @Deprecated
    public void ecardPay(Context currentActivity, String bizParam, int requestCode) {
        boolean isECardPay = false;

        // isECardPay stays false unless appParam holds JSON with a non-empty
        // merchantWalletPayStrategy string that converts to an object reporting e-card pay.
        if (!TextUtils.isEmpty(BaseData.getBus().appParam)) {
            try {
                String strategy = new JSONObject(BaseData.getBus().appParam).optString("merchantWalletPayStrategy");
                if (!TextUtils.isEmpty(strategy)) {
                    MerChantEwalletObj merChantEwalletObj = SdkGson.toObject(strategy, MerChantEwalletObj.class);

                    if (merChantEwalletObj != null && merChantEwalletObj.isECardPay()) {
                        isECardPay = true;
                    }
                }
            } catch (Exception e) {
                // Any parse failure is reported as EP1956, and the method falls through to the
                // plain pay path. Example: appParam "abc" makes the JSONObject constructor throw,
                // so isECardPay stays false and pay with the request code runs.
                ExceptionUtil.handleException(e, "EP1956");
            }
        }

        if (!isECardPay) {
            pay(currentActivity, bizParam, requestCode);
        } else {
            // Loading checks bizParam with checkPayArgus rather than checkClientArgus. The routed
            // parameters carry only the two flags, not bizParam.
            Epay.prepareLoading(currentActivity, callBack, Epay.checkPayArgus(currentActivity, bizParam), BizType.BIZ_VERIFY_SMS, new ControllerCallback() {
                @Override
                public void dealResult(ControllerResult controllerResult) {
                    JSONObject params = new JSONObject();
                    LogicUtil.jsonPut(params, "isCbgWalletBalancePay", true);
                    LogicUtil.jsonPut(params, "h5cScene", "pay.ecard");
                    ControllerRouter.route("verifySms", currentActivity, params, null);
                }
            }, true);
        }
    }

    /**
     * 是否隐藏余额
     */
    public EpayHelper hideBalance(boolean isHide) {
        // Read by the pay and add-card entry points when they are called, so it affects only calls
        // made after it.
        isFakeUnion = isHide;
        return this;
    }

    /**
     * 修改手机号
     */
    public EpayHelper cbgRePhone(Context currentActivity) {
        Epay.prepareLoading(currentActivity, callBack, Epay.checkClientArgus(currentActivity), BizType.BIZ_MODIFY_PHONE, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                JSONObject params = new JSONObject();
                LogicUtil.jsonPut(params, "cbgCustom", true);
                ControllerRouter.route("modifyPhone", currentActivity, params, null);
            }
        }, true);
        return this;
    }

    /**
     * 支持切换账户的功能
     *
     * @param isSupport 是否支持
     */
    public EpayHelper supportSwitchAccount(boolean isSupport) {
        // Same timing as hideBalance; only the overloads that pass supportSwitchAccount read it.
        supportSwitchAccount = isSupport;
        return this;
    }

    /**
     * These three delegate to WalletPageLauncher with the instance callback; neither flag is
     * passed.
     */
    public void manageAccountDetail(Context currentActivity) {
        WalletPageLauncher.launchAccountDetail(currentActivity, callBack);
    }

    public void manageCBGAccountDetail(Context currentActivity) {
        WalletPageLauncher.launchCbgAccountDetail(currentActivity, callBack);
    }

    public void manageBankCard(Context currentActivity) {
        WalletPageLauncher.launchBankCard(currentActivity, callBack);
    }

    /**
     * 通过人脸验证提升支付限额
     */
    public void updatePayLimitByFace(final Context currentActivity) {
        // Runs in two steps: loading, then the face controller with scene promote_limit, whose
        // callback ends the flow through ExitUtil.
        Epay.prepareLoading(currentActivity, callBack, Epay.checkClientArgus(currentActivity), BizType.BIZ_VERIFY_FACE, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult controllerResult) {
                JSONObject param = ControllerJsonBuilder.getFaceJson("promote_limit", null);
                ControllerRouter.route("face", controllerResult.activity, param, new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult controllerResult) {
                        // On success, shows a toast on the face result's activity before the
                        // success callback; on failure, passes the controller's code and message
                        // through unchanged.
                        if (controllerResult.isSuccess) {
                            ToastResult.makeToast(controllerResult.activity, true, R.string.epaysdk_sdk_ver_suc).show();
                            ExitUtil.successCallback();
                        } else {
                            ExitUtil.failCallback(controllerResult.code, controllerResult.msg);
                        }
                    }
                });
            }
        }, true);
    }

    /**
     * 做人脸验证
     */
    public void verifyFace(Context context, String biztype, String scene) {
        Epay.verifyFace(context, callBack, biztype, scene);
    }

    /**
     * 开通免密支付
     */
    public void openPasswdFreePay(Context currentActivity) {
        // Passes false in the last position; openPasswdFreePayWithoutUI passes true to the same
        // call.
        Epay.openPasswdFreePay(currentActivity, callBack, false);
    }

    /**
     * 设置免密支付额度
     *
     * @param currentActivity context
     */

    public void setPasswdFreePayLimit(Context currentActivity, String payParam) {
        Epay.setPasswdFreePayLimit(currentActivity, callBack, payParam);
    }

    /**
     * 设置免密支付顺序
     *
     * @param currentActivity context
     */

    public void setPasswdFreePaySequence(Context currentActivity, String payParam) {
        Epay.setPasswdFreePaySequence(currentActivity, callBack, payParam);
    }

    /**
     * 同时开通并支付
     *
     * @param currentActivity context
     */
    public void passwdFreeOpenAndPay(Context currentActivity, String payParam) {
        // Passes false in the last position; passwdFreeOpenAndPayWithoutUI passes true to the same
        // call.
        Epay.passwdFreeOpenAndPay(currentActivity, callBack, payParam, false);
    }

    /**
     * 无感开通
     *
     * @param currentActivity context
     */
    public void openPasswdFreePayWithoutUI(Context currentActivity) {
        Epay.openPasswdFreePay(currentActivity, callBack, true);
    }

    /**
     * 免密支付
     *
     * @param currentActivity context
     */
    public void passwdFreePay(Context currentActivity, String payParam) {
        Epay.passwdFreePay(currentActivity, callBack, payParam);
    }

    /**
     * 设置自动续费支付顺序
     *
     * @param currentActivity context
     */
    public void setAutoRenewalPaySequence(Context currentActivity, String payParam) {
        Epay.setAutoRenewalPaySequence(currentActivity, callBack, payParam);
    }

    /**
     * 无感开通并支付
     *
     * @param currentActivity context
     */
    public void passwdFreeOpenAndPayWithoutUI(Context currentActivity, String payParam) {
        Epay.passwdFreeOpenAndPay(currentActivity, callBack, payParam, true);
    }

    /**
     * 打开H5页面
     *
     * @param currentActivity context
     */
    public void openH5(Context currentActivity, String json) {
        Epay.openH5(currentActivity, callBack, json);
    }

    /**
     * 境外支付
     *
     * @param currentActivity context
     * @param payParam        支付参数串
     */
    public void abroadPay(Context currentActivity, String payParam) {
        Epay.abroadPay(currentActivity, payParam, callBack);
    }

    public void switchMethodPay(Context currentActivity, String json) {
        Epay.switchMethodPay(currentActivity, callBack, json);
    }

    public void dcepPay(Context currentActivity, String payParam) {
        Epay.dcepPay(currentActivity, callBack, payParam);
    }

    public void bindAccountPay(Context currentActivity, String payParam) {
        Epay.bindAccountPay(currentActivity, callBack, payParam);
    }

    /**
     * 网银支付
     *
     * @param currentActivity context
     * @param payParam        支付参数串
     * @param mime            mime
     */
    public void openH5OnLineBankPay(Context currentActivity, String payParam, String mime) {
        Epay.openH5OnLineBankPay(currentActivity, callBack, payParam, mime);
    }

    /**
     * 跳转分期支付流程
     */
    public void instalPay(Context currentActivity, String json) {
        // Passes false in the fake-union and switch-account positions and true in the third flag,
        // so neither hideBalance nor supportSwitchAccount affects it.
        Epay.pay(currentActivity, callBack, json, null, false, false, true, false, null, "pay.instal");
    }

    /**
     * 续费
     */
    public void openAutoRenewal(Context currentActivity) {
        openAutoRenewal(currentActivity, null);
    }

    /**
     * 带参数续费
     */
    public void openAutoRenewal(Context currentActivity, String payParam) {
        // An empty or null payParam starts the pure-open flow through execute, with a wrapper that
        // tags the result's biztype. A non-empty one goes to Epay.openAutoRenewal with the plain
        // callback and no tag.
        if (TextUtils.isEmpty(payParam)) {
            // 包装回调，给结果标记自动续费业务类型
            EpayCallBack tmp = callBack;
            // The wrapper stands in the field only while execute hands it to the flow, so later
            // flows on this instance keep the plain callback.
            callBack = event -> {
                // The event's biztype is overwritten before the event reaches the caller's
                // callback.
                event.biztype = BizType.BIZ_OPEN_AUTO_RENEWAL.type();
                tmp.result(event);
            };
            execute(currentActivity, "renewal.pureOpen");
            callBack = tmp;
        } else {
            Epay.openAutoRenewal(currentActivity, callBack, payParam);
        }
    }
}
