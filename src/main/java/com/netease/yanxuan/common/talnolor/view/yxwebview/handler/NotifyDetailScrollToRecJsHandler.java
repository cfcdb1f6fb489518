/*
 * Handles nejDidScrollToArea by parsing an area number from the params and passing the model to
 * handleScrollToArea; params that do not parse are ignored.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public class NotifyDetailScrollToRecJsHandler extends JsBridgeAction {

    public static class Param extends BaseModel{
        /**
         * Area number sent by the page. It stays 0 when the payload omits it, so 0 cannot be told
         * apart from a missing value.
         */
        public int area;
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        Param param = JsonUtil.parseObject(message.params, Param.class);
        if (param != null) {
            handleScrollToArea(param);
        }
    }

    @Override
    public String getActionName() {
        return "nejDidScrollToArea";
    }

    public void handleScrollToArea(Param param) {
        throw null;
    }
}
