/*
 * Reads the title string of a showToast bridge call.
 */
package com.netease.epay.sdk.base.hybrid.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class ShowToastMsg extends BaseMsg {
    public String title;

    public ShowToastMsg(JSONObject json) {
        super(json);
        // A null msg leaves title null; a missing key gives an empty string.
        if (json != null) {
            title = json.optString("title");
        }
    }
}
