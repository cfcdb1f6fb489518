/*
 * Opens the app's push-settings screen through PushManager from the calling activity when the page
 * sends "nejOpenPushSetting". The message params are ignored.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.push.PushManager;

/**
* 跳转应用内部的推送设置页面
*/
public class OpenPushSettingHandler extends JsBridgeAction{

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        PushManager.gotoPushSetting(activity);
    }

    @Override
    public String getActionName() {
        return "nejOpenPushSetting";
    }
}
