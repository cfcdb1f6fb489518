/*
 * Passes a page's raw statistics event string, unparsed, to Tracker.trackRawEvent. This happens
 * only while the hosting activity is present and not finishing; otherwise the event is dropped
 * without a reply.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;
import yxs.core.Tracker;

public class StatisticRecordEventJsHandler extends JsApiHandler {
    @Override
    public String getHandlerName() {
        return "YXStatisticRecordEvent";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        if(activity != null && !activity.isFinishing()) {
            Tracker.getInstance().trackRawEvent(message.params, false);
        }
    }
}
