package com.netease.epay.sdk.base.hybrid.outer;

import android.content.Context;

import com.netease.epay.sdk.base.hybrid.JsCallback;

import org.json.JSONObject;

/**
 * A command that the host app, not a page, sends to the SDK through OuterHybrid.
 */
public interface OuterHybridHandler {
    void handle(Context context, String command, JSONObject data, JsCallback callback);
}
