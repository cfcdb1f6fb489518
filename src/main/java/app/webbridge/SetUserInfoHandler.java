/*
 * Handles the web bridge action "setUserInfo" by opening the personal info screen for a result
 * with request code 2; the message, web view and bridge are not used.
 */
package app.webbridge;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;

import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;

public class SetUserInfoHandler extends JsBridgeAction {
    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        PersonalInfoActivity.startForResult(activity, 2);
    }

    @Override
    public String getActionName() {
        return "setUserInfo";
    }
}
