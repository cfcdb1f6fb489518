/*
 * Turns a business result sent by the page into an SDK event. The event goes to the controller
 * registered for the result's type, or the SDK exits directly with that result. The page is then
 * told code 0.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.msg.BusinessResultBaseMsg;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerRouter;

import org.json.JSONObject;

/**
 * 业务结果处理：有对应类型的controller时交给controller处理，否则直接按结果退出SDK
 */
public class BusinessResultHandler extends FinanceHandler<BusinessResultBaseMsg> {
    @Override
    public BusinessResultBaseMsg buildMsgFromJson(JSONObject msg) {
        return new BusinessResultBaseMsg(msg);
    }

    @Override
    public void handleRequest(WebView webView, Context context, BusinessResultBaseMsg msg, JsCallback callback) {
        BaseController target = (BaseController) ControllerRouter.getController(msg.getType());
        // The event gets an activity only when the context is an SdkActivity; otherwise null is
        // passed.
        BaseEvent event = msg.toBaseEvent(context instanceof SdkActivity ? ((SdkActivity) context) : null);
        if (target != null) {
            target.deal(event);
        } else {
            // No controller is registered for this type: a successful event exits with no extra
            // data, and a failed one passes its code and message out.
            if (event.isSuccess) {
                SdkExitKeeper.callExitSucc(null, null);
            } else {
                SdkExitKeeper.callExitFailed(event.code, event.msg);
            }
        }
        // Reached on every path, so the page gets code 0 whether the business result was success
        // or failure.
        callback.confirm(createRep(0, null));
    }
}
