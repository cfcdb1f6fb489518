/*
 * Replies code 0 to the page, then stores its dataFromH5c in the static BaseData.dataFromH5c,
 * where other native code reads shared state.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.h5c.msg.DataFromH5cMsg;

import org.json.JSONObject;

public class SetDataFromH5CHandler extends FinanceHandler<DataFromH5cMsg> {
    @Override
    public DataFromH5cMsg buildMsgFromJson(JSONObject jsonObject) {
        return new DataFromH5cMsg(jsonObject);
    }

    @Override
    public void handleRequest(WebView webView, Context context, DataFromH5cMsg msg, JsCallback jsCallback) {
        // The reply comes first and does not depend on the message; a null message leaves the
        // stored value unchanged.
        jsCallback.confirm(createRep(0, null));
        if (msg != null) {
            BaseData.dataFromH5c = msg.dataFromH5c;
        }
    }
}
