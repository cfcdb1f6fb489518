/*
 * Reads a page's business result from the bridge msg and turns it into a BaseEvent for the SDK
 * flow.
 */
package com.netease.epay.sdk.base.hybrid.msg;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * A page's business result: the controller key it is for, and code and message.
 */
public class BusinessResultBaseMsg extends BaseMsg {
    public String type;
    public String code;
    public String message;

    public BusinessResultBaseMsg(JSONObject json) {
        super(json);
        if (json != null) {
            // Missing keys read as empty strings; a null msg leaves all three fields null.
            type = json.optString("type");
            code = json.optString("code");
            message = json.optString("message");
        }
    }

    public String getType() {
        return type;
    }

    public BaseEvent toBaseEvent(FragmentActivity activity) {
        // Success follows from the code alone, since BaseEvent compares it with the success code;
        // the message becomes the event text.
        return new BaseEvent(code, message, activity);
    }
}
