/*
 * Entry point a host app calls to start the credit-pay flows. Loading the class registers the
 * JavaScript bridge handlers with Hybrid. startActivate, startPay, goPostLoanManagement and
 * openQuhuaUrlSchema each follow the same steps. Each installs CreditPayResponseParser as the
 * HttpClient parse callback, sets a numeric type code in the static CreditPayState, and stores the
 * collected data there. Each then registers the caller's callback with CallbackDispatcher under
 * that code and opens the flow through CreditPayNavigator. Because CreditPayState is static, the
 * last of these calls decides the type code, parameters and data that CreditPayActivity later
 * reads.
 */
package com.netease.epay.sdk.creditpay;

import android.content.Context;
import android.os.Bundle;

import com.netease.epay.sdk.base.hybrid.Hybrid;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.creditpay.account.AccountStatusTask;
import com.netease.epay.sdk.creditpay.jsbridge.ConfirmIdHandler;
import com.netease.epay.sdk.creditpay.jsbridge.ActivateHandler;
import com.netease.epay.sdk.creditpay.jsbridge.ActivateThenPayHandler;
import com.netease.epay.sdk.creditpay.jsbridge.AddCardHandler;
import com.netease.epay.sdk.creditpay.jsbridge.ResultHandler;
import com.netease.epay.sdk.creditpay.jsbridge.CreditPayOrderHandler;
import com.netease.epay.sdk.creditpay.jsbridge.RepayHandler;
import com.netease.epay.sdk.creditpay.jsbridge.ExternalDataHandler;
import com.netease.epay.sdk.creditpay.jsbridge.HideActionMenuHandler;
import com.netease.epay.sdk.base.hybrid.handle.SdkLivenessScanHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.OpenCustomPageHandler;
import com.netease.epay.sdk.base.hybrid.handle.OpenWebViewHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.ValidateFaceDetectHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.ValidateFingerprintHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.ValidateLongPasswordHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.ValidateProtectMobileHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.ValidateShortPasswordHandler;
import com.netease.epay.sdk.creditpay.hybrid.handler.VerifyShortPasswordHandler;

import org.json.JSONObject;

public class CreditPay {
    /**
     * Supplied at construction and registered again by every entry point under that flow's type
     * code, so one instance can start several flows.
     */
    EpayCallBack callBack;
    private JSONObject extraData;

    static {
        // Maps each bridge method name the web pages call to the handler class that serves it. The
        // block runs once, when the class is initialized, which the static initialize() call in
        // CreditPayActivity also triggers.
        Hybrid.addHandlerType("openCustomPage", OpenCustomPageHandler.class);
        Hybrid.addHandlerType("openNewWebViewWithURL", OpenWebViewHandler.class);
        Hybrid.addHandlerType("closeCreditPaySDK", ResultHandler.class);
        Hybrid.addHandlerType("activateByNameAndIdentityCard", ConfirmIdHandler.class);
        Hybrid.addHandlerType("livenessScan", SdkLivenessScanHandler.class);
        Hybrid.addHandlerType("verifyShortPassword", VerifyShortPasswordHandler.class);
        Hybrid.addHandlerType("addCard", AddCardHandler.class);
        Hybrid.addHandlerType("creditPayActivateFinish", ActivateHandler.class);
        Hybrid.addHandlerType("creditPayOrder", CreditPayOrderHandler.class);
        Hybrid.addHandlerType("creditPayRepay", RepayHandler.class);
        Hybrid.addHandlerType("creditPayHideActionMenu", HideActionMenuHandler.class);
        Hybrid.addHandlerType("activatePay", ActivateThenPayHandler.class);
        Hybrid.addHandlerType("validateFaceDetect", ValidateFaceDetectHandler.class);
        Hybrid.addHandlerType("validateLongPassword", ValidateLongPasswordHandler.class);
        Hybrid.addHandlerType("validateShortPassword", ValidateShortPasswordHandler.class);
        Hybrid.addHandlerType("validateProtectMobile", ValidateProtectMobileHandler.class);
        Hybrid.addHandlerType("validateFingerprint", ValidateFingerprintHandler.class);
        Hybrid.addHandlerType("fetchExternalData", ExternalDataHandler.class);
    }

    /**
     * 空方法，调用时触发静态代码块，完成Hybrid处理器的注册
     */
    protected static void initialize() {
    }

    /**
     * 生成CreditPay对象的构造方法
     *
     * @param epayCallBack 接入方传入的回调对象
     */
    public CreditPay(EpayCallBack epayCallBack) {
        callBack = epayCallBack;
    }

    /**
     * 开通分期
     *
     * @param context          activity对象
     * @param creditPayRequest 用于传递接入参数的对象
     */
    public void startActivate(Context context, CreditPayInitParams creditPayRequest) {
        HttpClient.setParseCallback(new CreditPayResponseParser());
        // The type code set here must match the one registered below. CreditPayActivity picks the
        // flow from CreditPayState.activityType and reports failures to the callback registered
        // under that same code.
        CreditPayState.activityType = 914;
        // 将sdk接入方传入的其他数据塞进CreditPayContext
        applyExtraData();
        CallbackDispatcher.registerCallback(914, callBack);
        CreditPayState.loadParams(creditPayRequest);
        // Taken from getAppPlatformId directly, not from getPlatformId with its fallback.
        CreditPayState.platformId = creditPayRequest.getAppPlatformId();
        CreditPayNavigator.openCreditPay(context);
    }

    /**
     * 分期支付
     *
     * @param context          activity对象
     * @param creditPayRequest 用于传递接入参数的对象
     * @param platformId       商户号
     * @param orderId          订单号
     */
    public void startPay(Context context, CreditPayInitParams creditPayRequest, String platformId, String orderId) {
        HttpClient.setParseCallback(new CreditPayResponseParser());
        CreditPayState.activityType = 915;
        // 将sdk接入方传入的其他数据塞进CreditPayContext
        applyExtraData();
        CallbackDispatcher.registerCallback(915, callBack);
        CreditPayState.loadParams(creditPayRequest);
        // initOrderInfo only fills empty values, so ids parsed from appParam win over these
        // arguments; an appParam orderId "A" with argument "B" keeps "A". getPlatformId then falls
        // back to appPlatformId if no platformId was found either way.
        creditPayRequest.initOrderInfo(platformId, orderId);
        CreditPayState.platformId = creditPayRequest.getPlatformId();
        CreditPayState.orderId = creditPayRequest.getOrderId();
        CreditPayNavigator.openCreditPay(context);
    }

    /**
     * 进入贷后管理
     *
     * @param context          activity对象
     * @param creditPayRequest 用于传递接入参数的对象
     */
    public void goPostLoanManagement(Context context, CreditPayInitParams creditPayRequest) {
        HttpClient.setParseCallback(new CreditPayResponseParser());
        CreditPayState.activityType = 916;
        // 将sdk接入方传入的其他数据塞进CreditPayContext
        applyExtraData();
        CallbackDispatcher.registerCallback(916, callBack);
        CreditPayState.loadParams(creditPayRequest);
        // getPlatformId returns appPlatformId when platformId is null or empty.
        CreditPayState.platformId = creditPayRequest.getPlatformId();
        CreditPayNavigator.openCreditPay(context);
    }

    /**
     * 查询分期账户状态
     *
     * @param context          activity对象
     * @param creditPayRequest 用于传递接入参数的对象
     * @param platformId       商户号
     * @param orderId          订单号
     */
    public void queryCreditPayAccountStatus(Context context, CreditPayInitParams creditPayRequest, String platformId, String orderId) {
        // Unlike the page-opening entry points, this sets no type code, params or collected data
        // in CreditPayState. It registers the callback under 920 before handing the query to
        // AccountStatusTask.
        CallbackDispatcher.registerCallback(920, callBack);
        HttpClient.setParseCallback(new CreditPayResponseParser());
        new AccountStatusTask(context, creditPayRequest, platformId, orderId).query();
    }

    /**
     * 是否为quhua协议的url
     *
     * @return true: 是
     */
    public static boolean isQuhuaUrlSchema(String url) {
        // Case-sensitive prefix check; a null url gives false.
        return url != null && url.startsWith("quhua:");
    }

    /**
     * 通过url schema打开对应页面。
     *
     * @param context          activity对象
     * @param creditPayRequest 用于传递接入参数的对象
     * @param urlSchema        quhua协议的url
     */
    public void openQuhuaUrlSchema(Context context, CreditPayInitParams creditPayRequest, String urlSchema) {
        // The params are not loaded into CreditPayState here. They travel in the bundle under the
        // key CreditPayActivity.loadInitParams reads, and the schema travels under the key it
        // opens once registration succeeds for code 921.
        CreditPayState.activityType = 921;
        applyExtraData();
        CallbackDispatcher.registerCallback(921, callBack);
        HttpClient.setParseCallback(new CreditPayResponseParser());
        Bundle bundle = new Bundle();
        bundle.putString("quhua_activity_schema", urlSchema);
        bundle.putParcelable("quhua_activity_init_params", creditPayRequest);
        CreditPayNavigator.openCreditPayWithExtras(context, bundle);
    }

    /**
     * 保存sdk接入方传入的其他数据
     *
     * @param data json对象
     * @return 当前CreditPay对象
     */
    public CreditPay collectionData(JSONObject data) {
        // Only stored here; it reaches CreditPayState when an entry point calls applyExtraData, so
        // call this before starting a flow. Returning this allows chaining after the constructor.
        extraData = data;
        return this;
    }

    /**
     * Ensures CreditPayState.collectedData is never null. The same JSONObject reference is stored,
     * not a copy.
     */
    private void applyExtraData() {
        // A null value, whether never set or passed to collectionData, is replaced by an empty
        // object that later calls reuse.
        if (extraData == null)
            extraData = new JSONObject();
        CreditPayState.collectedData = extraData;
    }
}
