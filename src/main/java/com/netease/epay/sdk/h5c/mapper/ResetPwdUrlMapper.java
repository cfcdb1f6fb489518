/*
 * Routes the password-set flow to an H5C page. convert passes the input through unchanged.
 * getH5cUrl builds a URL only when the input sets useH5cScene true: it looks up the page for the
 * current activity through H5cRouteUtil, then appends orderId and h5cScene query parameters.
 */
package com.netease.epay.sdk.h5c.mapper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.h5c.ControllerUrlMapping;
import com.netease.epay.sdk.h5c.H5cRouteUtil;

import org.json.JSONObject;

public class ResetPwdUrlMapper extends ControllerUrlMapping {

    public ResetPwdUrlMapper(String urlMappingKey) {
        super(urlMappingKey);
    }

    @Override
    public String getUrlMappingKey() {
        return "internal.passwd.set";
    }

    @NonNull
    @Override
    public JSONObject convert(JSONObject sdkInputParams) {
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
        String url = H5cRouteUtil.getH5cUrl(activity, getUrlMappingKey());

        url = LogicUtil.addUrlParam(url, "orderId", BaseData.getBus().orderId);
        url = LogicUtil.addUrlParam(url, "h5cScene", sdkInputParams.optString("h5cScene"));

        return url;
    }
}
