/*
 * Forwards the JSON sent by the page to the host app under the same command, after first
 * confirming code 0 to the page.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.qconfig.ConfigQuery;

import org.json.JSONObject;

/**
 * 将H5传入的msg原样转发给宿主App
 */
public class UploadLogsHandler extends FinanceHandler<BaseMsg> {

    /**
     * Carries the serialized JSON from buildMsgFromJson to handleRequest, because the built
     * BaseMsg is null.
     */
    private String msg;

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, JsCallback callback) {
        callback.confirm(FinanceRep.createRep(0, command));
        // Skipped when no JSON string has been captured.
        if (!TextUtils.isEmpty(this.msg)) {
            ConfigQuery.sendMessageToApp(context, command, this.msg);
        }
    }

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            msg = jsonObject.toString();
        }
        return null;
    }
}
