/*
 * Shows the page-supplied title as a toast through ToastUtil and answers at once with code 0; the
 * reply does not wait for the toast to appear or finish.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.msg.ShowToastMsg;
import com.netease.epay.sdk.base.util.ToastUtil;

import org.json.JSONObject;

public class ShowToastHandler extends FinanceHandler<ShowToastMsg> {
    @Override
    public ShowToastMsg buildMsgFromJson(JSONObject json) {
        return new ShowToastMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, ShowToastMsg msg, JsCallback jsCallback) {
        ToastUtil.show(context, msg.title);
        jsCallback.confirm(createRep(0, null));
    }
}
