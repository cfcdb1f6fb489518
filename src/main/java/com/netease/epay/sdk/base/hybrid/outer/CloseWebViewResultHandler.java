/*
 * Answers the closeWebviewResult command by reading code and message from the "msg" object of the
 * data it gets and confirming them to the callback. The order-finished code 020000 is reported as
 * success with code 0 instead.
 */
package com.netease.epay.sdk.base.hybrid.outer;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;

import org.json.JSONObject;

/**
 * 特殊分支处理  {
 *     "cmd":"closeWebviewResult",
 *     "msg":{
 *         "code":...,
 *         "message":...
 *     }
 * }
 */
public class CloseWebViewResultHandler extends BaseHandler implements OuterHybridHandler {

    private static String ORDER_FINISH = "020000";//订单已完成的错误码

    @Override
    public void handle(Context context, String command, JSONObject data, JsCallback callback) {
        JSONObject msg = getMsgFromData(data);
        // Both stay null when no "msg" object exists, which leads to the failure branch with a
        // null code and message.
        String code = null, message = null;
        if (msg != null) {
            code = msg.optString("code");
            message = msg.optString("message");
        }

        // 订单已完成时返回成功
        boolean isOrderFinish = ORDER_FINISH.equals(code);

        FinanceRep rep;
        if (isOrderFinish) {
            // Example: code "020000" gives createRep(0, command), while code "1001" takes the else
            // branch with its message.
            rep = FinanceRep.createRep(0, command);
        } else {
            rep = FinanceRep.createRep(code, message, command);
        }

        callback.confirm(rep);

    }

    @Override
    public void doHandle(WebView webView, String command, JSONObject msg, JsCallback callback) {
        // The context comes from the WebView, so the page bridge reuses the outer entry point's
        // logic.
        handle(webView.getContext(), command, msg, callback);
    }
}
