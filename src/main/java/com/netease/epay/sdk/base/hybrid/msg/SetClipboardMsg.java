/*
 * Reads the data string of a setClipboard bridge call.
 */
package com.netease.epay.sdk.base.hybrid.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class SetClipboardMsg extends BaseMsg {
    public String data;

    public SetClipboardMsg(JSONObject json) {
        super(json);
        // A null msg leaves data null; a missing key gives an empty string.
        if (json != null) {
            data = json.optString("data");
        }
    }
}
