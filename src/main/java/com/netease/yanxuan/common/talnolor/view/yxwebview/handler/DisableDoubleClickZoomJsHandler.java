/*
 * Handles nejDisableDoubleClickZoom by parsing a disable flag and switching the web view's zoom
 * off or on to match; params that do not parse leave zoom as it is.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;

import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

public class DisableDoubleClickZoomJsHandler extends JsBridgeAction {

    public static class DataModel extends BaseModel{
        /**
         * Defaults to false, so a payload that omits the field turns zoom back on rather than
         * doing nothing.
         */
        public boolean disable = false;

        private DataModel() {}
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        DataModel model = JsonUtil.parseObject(message.params, DataModel.class);
        if (model == null) {
            return;
        }
        if (model.disable) {
            yxWebView.disableZoom();
        } else {
            yxWebView.enableZoom();
        }
    }

    @Override
    public String getActionName() {
        return "nejDisableDoubleClickZoom";
    }
}
