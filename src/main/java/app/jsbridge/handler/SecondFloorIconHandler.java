/*
 * Passes the page's show-or-hide decision for the second-floor icon to an IconShowListener given
 * at construction. The decision comes from the show field in the message's JSON parameters.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.util3.LogUtils2;
import jsbridge2.JsBridgeAction;

/**
 * H5告知客户端是否展示二楼 icon
 *
 */
public class SecondFloorIconHandler extends JsBridgeAction {

    public IconShowListener iconListener;

    public SecondFloorIconHandler(IconShowListener iconListener) {
        this.iconListener = iconListener;
    }

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // With no listener there is nothing to notify, so parsing is skipped.
        if (null == msg || null == iconListener) {
            return;
        }
        String jsonStr = msg.params;
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            // getIntValue yields 0 for a missing field, so only an explicit 1 shows the icon;
            // {"show":0}, {"show":2} or {} all hide it.
            int show = jsonObject.getIntValue("show");
            if (show == 1) {
                iconListener.onShowChanged(true);
            } else {
                iconListener.onShowChanged(false);
            }
        } catch (Throwable e) {
            // Any exception while parsing or reading is reported and the listener is not called.
            LogUtils2.reportException(e);
        }
    }

    @Override
    public String getActionName() {
        return "nejSetSecondFloorHomeIconShow";
    }

    public interface IconShowListener {
        /**
         * icon 是否展示
         */
        void onShowChanged(boolean show);
    }
}
