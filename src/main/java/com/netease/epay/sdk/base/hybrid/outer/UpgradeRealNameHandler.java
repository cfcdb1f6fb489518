/*
 * Handles the upgrade command by routing to the card controller with flags for an upgrade to real
 * name without its own activity. The controller's result is then mapped back onto the callback.
 */
package com.netease.epay.sdk.base.hybrid.outer;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;

import org.json.JSONObject;

/**
 * 特殊分支处理  {
 *     "cmd":"upgrade",
 *     "msg":{
 *         ...(带入card控制器需要的信息)
 *     }
 * }
 * 结果与card控制器的结果字段对应
 */
public class UpgradeRealNameHandler extends BaseHandler implements OuterHybridHandler {

    @Override
    public void handle(Context context, final String command, JSONObject msg, final JsCallback callback) {
        // Null input becomes an empty object so the flags can always be added; a non-null object
        // is changed in place.
        if (msg == null) {
            msg = new JSONObject();
        }
        LogicUtil.jsonPut(msg, "isNeedActivity", false);
        // Type 4 selects the upgrade-to-real-name mode, per the inline note.
        LogicUtil.jsonPut(msg, "type", 4);//升级到实名
        ControllerRouter.route("card", context, msg, new ControllerCallback() {
            @Override
            public void dealResult(ControllerResult result) {
                FinanceRep rep;
                // Success returns code 0 with the controller's otherParams as the result; failure
                // passes the controller's code and message.
                if (result.isSuccess) {
                    rep = FinanceRep.createRep(0, command);
                    rep.result = result.otherParams;
                } else {
                    rep = FinanceRep.createRep(result.code, result.msg, command);
                }
                callback.confirm(rep);
            }
        });
    }

    @Override
    public void doHandle(WebView webView, String command, JSONObject msg, JsCallback callback) {
        handle(webView.getContext(), command, msg, callback);
    }
}
