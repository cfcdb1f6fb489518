/*
 * Opens the app's settings screen when a page asks for push settings. It routes a fixed in-app
 * scheme URL through SchemeRouter with the calling activity and does not read the message params.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import router.SchemeRouter;
import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

public class OpenPushSettingJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejOpenPushSetting";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        SchemeRouter.openUrl(activity, "talnolor://setting");
    }
}
