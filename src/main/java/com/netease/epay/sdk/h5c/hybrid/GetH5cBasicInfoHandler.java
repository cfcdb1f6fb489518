/*
 * Collects the data a container page needs at start-up and returns it in one reply. handleRequest
 * first runs validate, which requires an H5cWebView, an H5CWebViewActivity context and a
 * registered h5c controller. populateResult relies on those checks for its casts and controller
 * calls. It merges local abilities, calling params, the business result, container and device
 * details, app config, page init data, event tracking, user ids and performance figures, read
 * mostly from static BaseData. If an exception occurs while filling, it is reported and the page
 * still gets code 0 with the keys set so far.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.AppConfig;
import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.speed.SpeedManager;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SharedPreferencesUtil;
import com.netease.epay.sdk.base.util.fingerprint.FingerPrintHelper;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.h5c.H5CController;
import com.netease.epay.sdk.h5c.msg.H5CBaseMsg;
import com.netease.epay.sdk.h5c.msg.H5cBizResultMsg;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;
import com.netease.epay.sdk.h5c.ui.H5CWebViewDelegate;
import com.netease.epay.sdk.h5c.view.H5cWebView;

import org.json.JSONObject;

/**
 * @description 初始化容器页面时往前端反馈的一些基本信息
 */
public class GetH5cBasicInfoHandler extends FinanceHandler<H5CBaseMsg> {
    /**
     * Returns an empty object when BaseData.appConfig is null, so the page receives appConfig as
     * {} rather than no key.
     */
    private JSONObject getAppConfig() {
        JSONObject appConfigJson = new JSONObject();
        AppConfig appConfig = BaseData.appConfig;
        if (appConfig != null) {
            LogicUtil.jsonPut(appConfigJson, "showFailToast", appConfig.isShowFailToast());
            LogicUtil.jsonPut(appConfigJson, "showPayResult", BaseData.appConfig.isShowPayResult());
            LogicUtil.jsonPut(appConfigJson, "dataEventInfo", BaseData.dataEventInfo);
            // The page's showPayBackgroundImage key is filled from isShowPayFullScreen.
            LogicUtil.jsonPut(appConfigJson, "showPayBackgroundImage", BaseData.appConfig.isShowPayFullScreen());
        }
        return appConfigJson;
    }

    private JSONObject getH5cContainerInfo(WebView webView, Context context, H5CBaseMsg msg) {
        JSONObject containerInfoJson = new JSONObject();
        LogicUtil.jsonPut(containerInfoJson, "appId", BaseData.appId);
        LogicUtil.jsonPut(containerInfoJson, "appVersion", BaseData.appVersionFromSelf);
        LogicUtil.jsonPut(containerInfoJson, "appBuildVersion", BaseData.appVersionCodeFromSelf);
        LogicUtil.jsonPut(containerInfoJson, "appName", BaseData.appNameFromSelf);
        LogicUtil.jsonPut(containerInfoJson, "deviceModel", Build.MODEL);
        LogicUtil.jsonPut(containerInfoJson, "deviceModelDesc", BaseConstants.PHONE_MODEL_NAME);
        LogicUtil.jsonPut(containerInfoJson, "deviceSysVersion", String.valueOf(Build.VERSION.SDK_INT));
        // Strips the "android" prefix so the page receives the bare version number.
        LogicUtil.jsonPut(containerInfoJson, "sdkVersion", "android7.12.25".replace("android", ""));
        // titleBarVisible is added only for an H5CWebViewActivity context; on the handleRequest
        // path, validate has already ensured that.
        if (context instanceof H5CWebViewActivity) {
            LogicUtil.jsonPut(containerInfoJson, "titleBarVisible", ((H5CWebViewActivity) context).isTitleBarVisible());
        }

        //用户认证方式相关信息
        LogicUtil.jsonPut(containerInfoJson, "userAuthType", "FINGERPRINT");
        LogicUtil.jsonPut(containerInfoJson, "localFingerPrintUsable", LogicUtil.isSupportFingerPrint(context));
        FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(context.getApplicationContext());

        // 是否有指纹token，未传accountId时使用当前账户
        LogicUtil.jsonPut(containerInfoJson, "hasPayToken", fingerPrintHelper.containsToken(TextUtils.isEmpty(msg.accountId) ? BaseData.getCurrentAccountId() : msg.accountId));

        LogicUtil.jsonPut(containerInfoJson, "invokeByH5", BaseData.invokeByEpay);

        if (webView instanceof H5cWebView) {
            H5CWebViewDelegate h5CWebViewDelegate = ((H5cWebView) webView).h5CWebViewDelegate;
            if (h5CWebViewDelegate != null) {
                // ofpHitCount adds the old and new offline hit counters, e.g. 2 and 3 give 5. Both
                // ofp keys are left out when there is no delegate.
                LogicUtil.jsonPut(containerInfoJson, "ofpHitCount", h5CWebViewDelegate.offlineOldSourceHitTimes + h5CWebViewDelegate.offlineSourceHitTimes);
                LogicUtil.jsonPut(containerInfoJson, "ofpHitEntry", h5CWebViewDelegate.offlineSourceEntryHit);
            }
        }
        return containerInfoJson;
    }

    private JSONObject getLocalAbilities(Context context) {
        JSONObject localAbilitiesJson = new JSONObject();
        //是否打开OCR
        LogicUtil.jsonPut(localAbilitiesJson, "ocr", ControllerRouter.isSupportBankOcr() && SharedPreferencesUtil.readBoolean(context, "epaysdk_bankcard_scan_state", false));
        LogicUtil.jsonPut(localAbilitiesJson, "cphone", ControllerRouter.isSupportCphone(context));
        LogicUtil.jsonPut(localAbilitiesJson, "isSupportWXPay", isSupportWxPay());
        LogicUtil.jsonPut(localAbilitiesJson, "isSupportUPPay", isSupportUPPay());
        return localAbilitiesJson;
    }

    private boolean isSupportUPPay() {
        // Both the aggregate policy class and the UnionPay SDK class must be loadable; if either
        // is missing the result is false.
        return hasClass("com.netease.nepaggregate.sdk.unionpay.UPPayPolicy") && hasClass("com.unionpay.UPPayAssistEx");
    }

    private boolean isSupportWxPay() {
        return hasClass("com.netease.nepaggregate.sdk.wxpay.WePayPolicy") && hasClass("com.tencent.mm.opensdk.openapi.IWXAPI");
    }

    /**
     * 获取当前类是否存在
     *
     * @param className 用完全限定名法表示的类
     * @return true 存在，false 不存在
     */
    private static boolean hasClass(String className) {
        // Only ClassNotFoundException maps to false. When the class is found, Class.forName also
        // runs its static initializer.
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public H5CBaseMsg buildMsgFromJson(JSONObject jsonObject) {
        return new H5CBaseMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, H5CBaseMsg h5CBaseMsg, JsCallback jsCallback) {
        // validate returns null when every check passes. Any other text goes back with code 6
        // under the fixed name "getH5cBasicInfo" rather than the command field.
        String validateResult = validate(webView, context);
        if (!TextUtils.isEmpty(validateResult)) {
            jsCallback.confirm(FinanceRep.createRep(6, validateResult, "getH5cBasicInfo"));
            return;
        }
        JSONObject resultJson = new JSONObject();
        // resultJson is filled in place, so after an exception it holds only the keys written
        // before the failure.
        populateResult(webView, resultJson, context, h5CBaseMsg);

        jsCallback.confirm(createRep(0, resultJson));
    }

    /**
     * 填充返回给前端的基本信息
     */
    private void populateResult(WebView webView, JSONObject resultJson, Context context, H5CBaseMsg msg) {
        try {
            // This is non-null, because validate already rejected a missing controller.
            H5CController controller = (H5CController) ControllerRouter.getController("h5c");

            // 本地可用能力
            LogicUtil.jsonPut(resultJson, "localAbilities", getLocalAbilities(context));

            // 本地调用参数
            LogicUtil.jsonPut(resultJson, "localCallingParam", controller.getCallingParams());

            // 容器信息
            LogicUtil.jsonPut(resultJson, "containerInfo", getH5cContainerInfo(webView, context, msg));

            LogicUtil.jsonPut(resultJson, "appConfig", getAppConfig());

            LogicUtil.jsonPut(resultJson, "bizResult", H5cBizResultMsg.toJson(controller.getH5cBizResult()));

            // The cast holds because validate rejected every other context type.
            LogicUtil.jsonPut(resultJson, "pageInitData", ((H5CWebViewActivity) context).getPageInitData());

            if (BaseData.eventTrackingMap != null) {
                // The map is wrapped in a new JSONObject so the page receives it as a JSON object.
                LogicUtil.jsonPut(resultJson, "eventTrackingMap", new JSONObject(BaseData.eventTrackingMap));
            }

            // userInfo is added only when coreAccountId is non-empty. Its put calls can throw
            // JSONException, which the outer catch handles.
            if (!TextUtils.isEmpty(BaseData.getBus().coreAccountId)) {
                JSONObject userInfoJson = new JSONObject();
                userInfoJson.put("coreAccountId", BaseData.getBus().coreAccountId);
                userInfoJson.put("crosId", BaseData.getBus().crosId);
                LogicUtil.jsonPut(resultJson, "userInfo", userInfoJson);
            }
            // All steps share one try block, so an exception in any earlier step also leaves
            // performance out.
            LogicUtil.jsonPut(resultJson, "performance", SpeedManager.getInstance().getH5cPerformanceInfo());
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP01G0");
        }
    }

    /**
     * Checks run in order and the first failure's text is returned; null means all of them passed.
     */
    private String validate(WebView webView, Context context) {
        if (!(webView instanceof H5cWebView)) {
            return "webView is not H5cWebView";
        }
        if (!(context instanceof H5CWebViewActivity)) {
            return "context is not H5CWebViewActivity";
        }

        H5CController controller = (H5CController) ControllerRouter.getController("h5c");
        if (controller == null) {
            return "H5CController is null";
        }

        return null;
    }
}
