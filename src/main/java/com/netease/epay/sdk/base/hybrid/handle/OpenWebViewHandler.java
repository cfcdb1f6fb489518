/*
 * Opens a URL supplied by the page in the SDK's own WebViewActivity. buildMsgFromJson captures the
 * URL into a field and returns no message, so handleRequest relies on that call having run first
 * for the same request.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;
import com.netease.epay.sdk.base.ui.WebViewActivity;

import org.json.JSONObject;

public class OpenWebViewHandler extends FinanceHandler<BaseMsg> {
    public String url;


    @Override
    public BaseMsg buildMsgFromJson(JSONObject json) {
        if (json != null) {
            url = json.optString("url");
        }
        return null;
    }

    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg msg, JsCallback jsCallback) {
        FinanceRep financeRep = null;
        // An empty or missing url, or a null context, is answered with code 3 and nothing is
        // launched.
        if (TextUtils.isEmpty(url) || context == null) {
            financeRep = FinanceRep.createRep(3, command);
        } else {
            WebViewActivity.launch(context, url);
            financeRep = FinanceRep.createRep(0, command);
        }
        jsCallback.confirm(financeRep);
    }
}
