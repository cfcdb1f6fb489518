/*
 * Answers a web page's device-info query synchronously with one JSON object holding risk data, SDK
 * and OS versions, host app identity, device model, WebView size and density, and the device id.
 * Context- and WebView-based fields are left out when their source is null, while antiInfo falls
 * back to an empty string. The response carries code 0 and is confirmed before handleRequest
 * returns.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.AppUtils;
import com.netease.epay.sdk.base.util.LogicUtil;

import org.json.JSONObject;

public class GetDeviceInfoHandler extends FinanceHandler<BaseMsg> {

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, JsCallback jsCallback) {
        FinanceRep financeRep = FinanceRep.createRep(0, command);
        JSONObject jsonObject = new JSONObject();

        // Risk info is serialized to a JSON string rather than nested, so the page receives
        // antiInfo as text; a null value becomes "" so the key is still present.
        JSONObject riskInfo = BaseData.riskInfo;
        if (riskInfo != null) {
            LogicUtil.jsonPut(jsonObject, "antiInfo", riskInfo.toString());
        } else {
            LogicUtil.jsonPut(jsonObject, "antiInfo", "");
        }
        // Strips the platform prefix, so "android6.6.0" is sent as "6.6.0".
        LogicUtil.jsonPut(jsonObject, "sdkVersion", "android6.6.0".replace("android", ""));
        LogicUtil.jsonPut(jsonObject, "sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        // Without a context, appId and appVersion are omitted from the result.
        if (context != null) {
            LogicUtil.jsonPut(jsonObject, "appId", context.getPackageName());
            LogicUtil.jsonPut(jsonObject, "appVersion", AppUtils.getAppVersionCode(context.getPackageName(), context));
        }
        LogicUtil.jsonPut(jsonObject, "model", BaseConstants.PHONE_MODEL_NAME);
        // model and modelDesc both carry the same constant.
        LogicUtil.jsonPut(jsonObject, "modelDesc", BaseConstants.PHONE_MODEL_NAME);
        // Sizes are the WebView's measured pixels sent as strings, which are 0 if it has not been
        // measured yet; scale is the display density factor.
        if (webView != null) {
            LogicUtil.jsonPut(jsonObject, "width", String.valueOf(webView.getMeasuredWidth()));
            LogicUtil.jsonPut(jsonObject, "height", String.valueOf(webView.getMeasuredHeight()));
            LogicUtil.jsonPut(jsonObject, "scale", String.valueOf(webView.getResources().getDisplayMetrics().density));
        }
        LogicUtil.jsonPut(jsonObject, "deviceUUID", BaseData.deviceId);
        financeRep.result = jsonObject;
        jsCallback.confirm(financeRep);
    }

    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        return null;
    }
}
