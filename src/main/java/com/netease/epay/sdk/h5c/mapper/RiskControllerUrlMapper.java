/*
 * Redirects the risk controller flow to an H5C page. convert builds a callingParam object holding
 * the intercepted request, the risk response and the scene key "internal.risk". It stores that
 * object and h5cScene back into the input and returns the input. getH5cUrl works only with
 * useH5cScene true: it looks up the page for the current activity and appends orderId and
 * h5cScene.
 */
package com.netease.epay.sdk.h5c.mapper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.h5c.ControllerUrlMapping;
import com.netease.epay.sdk.h5c.H5cRouteUtil;

import org.json.JSONObject;

/**
 * 风控controller 导流到 H5C
 */
public class RiskControllerUrlMapper extends ControllerUrlMapping {

    public RiskControllerUrlMapper(String urlMappingKey) {
        super(urlMappingKey);
    }

    @Override
    public String getUrlMappingKey() {
        return "internal.risk";
    }

    @NonNull
    @Override
    public JSONObject convert(JSONObject sdkInputParams) {

        JSONObject startParam = new JSONObject();
        // 拦截的原始参数
        LogicUtil.jsonPut(startParam, "risk_requestParam", sdkInputParams.opt("interceptedParams"));
        // 携带风控返回参数
        JSONObject response = new JSONObject();
        try {
            // The response is serialized with the SDK's Gson and parsed back into a JSONObject. If
            // that fails, the error is reported under its tag and an empty object is kept, so
            // risk_response is always written. Example: a missing response serializes to "null",
            // which fails to parse, giving {}.
            String jsonString = SdkGson.getGson().toJson(sdkInputParams.opt("response"));
            response = new JSONObject(jsonString);

        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP5C81");
        }
        LogicUtil.jsonPut(startParam, "risk_response", response);

        LogicUtil.jsonPut(startParam, "h5cScene", this.getUrlMappingKey());

        LogicUtil.jsonPut(sdkInputParams, "callingParam", startParam);
        // The top-level h5cScene becomes internal.risk, which getH5cUrl appends when it is given
        // this same object.
        LogicUtil.jsonPut(sdkInputParams, "h5cScene", this.getUrlMappingKey());
        return sdkInputParams;
    }

    @Nullable
    @Override
    public String getH5cUrl(@NonNull JSONObject sdkInputParams) {
        boolean useH5c = sdkInputParams.optBoolean("useH5cScene", false);
        if (!useH5c) {
            return null;
        }
        Activity activity = FrameworkActivityManager.getInstance().currentActivity();
        String url = H5cRouteUtil.getH5cUrl(activity, "internal.risk");

        url = LogicUtil.addUrlParam(url, "orderId", BaseData.getBus().orderId);
        url = LogicUtil.addUrlParam(url, "h5cScene", sdkInputParams.optString("h5cScene"));

        return url;
    }
}
