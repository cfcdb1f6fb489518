/*
 * Base bridge message that reads accountId: empty when the key is missing, null when the message
 * is null.
 */
package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class H5CBaseMsg extends BaseMsg {
    public String accountId;

    public H5CBaseMsg(JSONObject json) {
        super(json);
        if (json != null) {
            accountId = json.optString("accountId");
        }
    }
}
