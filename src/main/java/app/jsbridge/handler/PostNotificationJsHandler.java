/*
 * Hands a string from the page back to whatever started the hosting activity. It sets RESULT_OK
 * with the raw params stored under the gift_card_send_result extra.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import webview.jsbridge.handler.JsApiHandler;

public class PostNotificationJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejPostNotification";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        String name = message.params;
        // With empty params no result is set, so the activity keeps whatever result it had before.
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent();
            // The params string is stored as it arrives and is not parsed as JSON.
            intent.putExtra("gift_card_send_result", name);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
