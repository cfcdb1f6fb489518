/*
 * Reads which app to open, the link to open it with and a fallback link from the bridge msg.
 */
package com.netease.epay.sdk.base.hybrid.msg;

import com.netease.epay.sdk.base.hybrid.common.BaseMsg;

import org.json.JSONObject;

public class OpenOuterAPPMsg extends BaseMsg {
    public String packageName;
    public String openURL;
    public String backupURL;

    public OpenOuterAPPMsg(JSONObject json) {
        super(json);
        // A null msg leaves all three fields null; a missing key gives an empty string.
        if (json != null) {
            packageName = json.optString("packageName");
            openURL = json.optString("openURL");
            backupURL = json.optString("backupURL");
        }
    }
}
