/*
 * Answers whether the app behind a share platform is installed. It maps the page's appName to a
 * PlatformType, asks ShareUtil for that platform's handler, and replies {"isInstall": true or
 * false}.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.JsonUtil;
import webview.jsbridge.handler.JsApiHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享的App是否安装 Handler
 */
public class ShareAppInstallJsHandler extends JsApiHandler {
    /**
     * Keys are matched case-sensitively as written, so "QQ" and "wechat" are found but "qq" or
     * "sina_weibo" are not. The map is static, so every handler instance shares it.
     */
    public static HashMap<String, PlatformType> platformByName = new HashMap<String, PlatformType>() {
        {
            put("wechat", PlatformType.WECHAT);
            put("yixin", PlatformType.YIXIN);
            put("SINA_WEIBO", PlatformType.SINA_WEIBO);
            put("QQ", PlatformType.QQ);
        }
    };

    @Override
    public void handle(final JSMessage message, final Activity activity, final YXWebView webView, final JsBridge bridge) {

        String params = message.params;
        // Empty params, unparseable JSON or a non-string appName each end the call with no reply
        // at all.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        JSONObject jsonObjectParams = JsonUtil.parseJsonObject(params);
        if (jsonObjectParams == null || !(jsonObjectParams.get("appName") instanceof String)) {
            return;
        }

        String appName = (String) jsonObjectParams.get("appName");
        // An appName that is not in the map passes null to getHandler.
        boolean isInstalled = ShareUtil.getInstance().getHandler(platformByName.get(appName)).isAvailable(activity);

        Map<String, Object> resultMap = new HashMap<String, Object>();
        // The value is put as a boolean, unlike the string codes that the other handlers here
        // send.
        resultMap.put("isInstall", isInstalled);
        bridge.respond(new JSONObject(resultMap), message.id);
    }

    @Override
    public String getHandlerName() {
        return "nejShareAppInstall";
    }
}
