/*
 * Static converters between SDK objects and web-page data. from copies the fields of an
 * open-webview message into a new page config. toJson serializes a Card with the SDK's Gson
 * instance and parses the result back into a JSONObject.
 */
package com.netease.epay.sdk.h5c.mapper;

import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.h5c.msg.OpenH5cWebViewMsg;
import com.netease.epay.sdk.h5c.ui.H5cPageConfig;

import org.json.JSONObject;

public class HybridMsgDataMapper {
    public static H5cPageConfig from(OpenH5cWebViewMsg msg) {
        H5cPageConfig pageConfig = new H5cPageConfig();
        pageConfig.titleVisible = msg.visible;
        pageConfig.showBack = msg.showBack;
        pageConfig.showClose = msg.showClose;
        pageConfig.title = msg.title;
        pageConfig.jsCallbackId = msg.callback;
        pageConfig.pageInitDta = msg.getData();
        pageConfig.html = msg.html;
        return pageConfig;
    }

    public static JSONObject toJson(Card bean) {
        JSONObject jo;
        try {
            // If serialization or parsing throws, the error is reported under code EP5C03 and an
            // empty object is returned instead of null.
            jo = new JSONObject(SdkGson.getGson().toJson(bean));
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP5C03");
            jo = new JSONObject();
        }
        return jo;
    }
}
