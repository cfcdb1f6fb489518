/*
 * Answers whether a share app is installed, given a page-supplied appName. The name is mapped to a
 * platform type; Weibo is checked through its share channel and the other platforms through
 * ShareUtil's handler. The answer is {"isInstall": true|false}.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;
import android.text.TextUtils;

import jsbridge2.JsBridgeAction;

import com.alibaba.fastjson.JSONObject;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.share.PlatformType;
import com.netease.talnolor.share.ShareUtil;
import share.platform.WeiboShareChannel;

import java.util.HashMap;
import java.util.Map;

public class ShareAppInstallJsHandler extends JsBridgeAction {
    /**
     * appName 与第三方平台类型的对应关系
     */
    public static HashMap<String, PlatformType> PLATFORM_MAP = new HashMap<String, PlatformType>() {{
        put("wechat", PlatformType.WECHAT);
        put("SINA_WEIBO", PlatformType.SINA_WEIBO);
        put("QQ", PlatformType.QQ);
    }};
    @Override
    public String getName() {
        return "nejShareAppInstall";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        String params = message.params;
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JsonUtil.parseJsonObject(params);
            // No answer is sent when params are empty, fail to parse, or appName is not a string.
            if (jsonObject != null && jsonObject.get("appName") instanceof String) {
                String appName = (String) jsonObject.get("appName");
                Map<String, Object> map = new HashMap<>();
                // Any name outside the map answers false without checking anything.
                if (PLATFORM_MAP.get(appName) == null) {
                    map.put("isInstall", false);
                } else if (PlatformType.SINA_WEIBO.equals(PLATFORM_MAP.get(appName))) {
                    map.put("isInstall", new WeiboShareChannel().isAvailable(activity));
                } else {
                    map.put("isInstall", ShareUtil.getInstance().getHandler(PLATFORM_MAP.get(appName)).isInstalled(activity));
                }
                // Converted to org.json because the bridge takes an org.json object, while the
                // params were parsed with fastjson.
                org.json.JSONObject info = new org.json.JSONObject(map);
                jsBridge.respond(info, message.id);
            }
        }
    }
}
