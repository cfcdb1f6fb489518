/*
 * Bridge handler answering to the name setUserInfo. It opens the personal info screen for a result
 * with request code 2 and does not read the message, web view or bridge it receives.
 */
package app.userpage.jsbridge;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

public class SetUserInfoHandler extends JsApiHandler {

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        PersonalInfoActivity.startForResult(activity, 2);
    }

    @Override
    public String getHandlerName() {
        return "setUserInfo";
    }
}
