/*
 * Bridge action that reads an integer show field from the page's JSON parameters. It tells the
 * listener given at construction whether the second floor should be shown. It does nothing without
 * a message or a listener, and it reports any parse or callback error instead of throwing.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import jsbridge2.JsBridgeAction;
import app.util3.LogUtils2;
import app.jsbridge.JsBridge;

public class SecondFloorShowHandler extends JsBridgeAction {

    public SecondFloorShowListener listener;

    public SecondFloorShowHandler(SecondFloorShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        if (message == null || listener == null) {
            return;
        }
        String paramJson = message.params;
        try {
            // 解析webview调用native传过来的参数，主要是show字段
            JSONObject jsonObj = JSON.parseObject(paramJson);
            // Only 1 means show; 0, a missing field or any other number means hide.
            int show = jsonObj.getIntValue("show");
            listener.onSecondFloorShow(show == 1);
        } catch (Throwable t) {
            LogUtils2.reportException(t);
        }
    }

    @Override
    public String getActionName() {
        return "nejSetSecondFloorShow";
    }

    public interface SecondFloorShowListener {
        void onSecondFloorShow(boolean isShow);
    }
}
