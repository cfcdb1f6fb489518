/*
 * Opens AddCardActivity with the page type read from params. When a BaseEvent comes back, it
 * closes the activity that sent it and passes the event on as the controller's result.
 */
package com.netease.epay.sdk.card;

import android.content.Context;
import android.content.Intent;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.card.ui.AddCardActivity;
import com.netease.epay.sdk.controller.BaseController;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONObject;

/**
 * Adds a bank card, or checks one again, through AddCardActivity. params "type" picks the
 * page's config.
 */
public class AddOrVerifyCardController extends BaseController {
    public final int type;
    public final String uuid;

    public AddOrVerifyCardController(JSONObject params, ControllerCallback callback) {
        super(params, callback);
        // Null params or a missing "type" give type 3; type 7 also marks the page as the
        // forgot-password path in start.
        type = params == null ? 3 : params.optInt("type", 3);
        uuid = params == null ? null : params.optString("uuid", null);
    }

    /**
     * The body of the card flow's requests.
     */
    public static JsonBuilder getRequestBuilder() {
        return new JsonBuilder().addBizType();
    }

    @Override
    public void start(Context context) {
        Intent intent = new Intent(context, AddCardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("intent_AddCard_isforgetPwd", type == 7);
        context.startActivity(intent);
    }

    @Override
    public void deal(BaseEvent event) {
        // The sending page is closed before the result is reported, whichever way the result goes;
        // a page that is already finishing is left alone.
        if (event.activity != null && !event.activity.isFinishing()) {
            event.activity.finish();
        }
        // With no callback, as when Epay starts the flow, the event ends the SDK; otherwise it is
        // wrapped in a ControllerResult for the caller.
        if (callback == null) {
            exitSDK(event);
        } else {
            exitByCallBack(new ControllerResult(event));
        }
    }
}
