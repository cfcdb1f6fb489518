/*
 * Lets the page turn long-press handling on its WebView on or off, with no answer to the page.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import app.util.JsonUtil;
import com.netease.jsbridge.JSMessage;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

/**
 * jsbridge处理器
 * <p>
 * 是否需要长按功能。
 */
public class SetLongClickJsHandler extends JsBridgeAction {

    @Override
    public String getActionName() {
        return "nejSetLongClick";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        SetLongClickModel model = JsonUtil.parseObject(message.params, SetLongClickModel.class);
        // Unparsable params leave the current long-press setting unchanged.
        if (model != null) {
            // Only open == 1 enables long press. Any other value, including a missing field left
            // at 0, disables it.
            webView.setLongClickEnabled(model.open == 1);
        }
    }

    /**
     * An int flag, so a missing field parses to 0.
     */
    public static class SetLongClickModel extends BaseModel {
        public int open;

        private SetLongClickModel() {}
    }
}
