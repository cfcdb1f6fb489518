package com.netease.epay.sdk.h5c.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

/**
 * The page's window style: background colour ("#RRGGBB") and status bar text ("light" or dark).
 */
public class SetWindowMsg extends BaseMsg {
    public String backgroundColor;
    public String statusBarStyle;

    public SetWindowMsg(JSONObject json) {
        super(json);
        if (json != null) {
            backgroundColor = json.optString("backgroundColor");
            statusBarStyle = json.optString("statusBarStyle");
        }
    }
}
