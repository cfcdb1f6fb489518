/*
 * Turns a close-confirmation prompt on or off for the hosting page, using the status and title
 * from the request message. Only a BaseWebView supports the prompt; any other WebView is left
 * unchanged, but the page still gets code 0.
 */
package com.netease.epay.sdk.base.hybrid.handle;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.hybrid.msg.SetPageClosePromptMsg;
import com.netease.epay.sdk.base.view.BaseWebView;

import org.json.JSONObject;

public class SetPageClosePromptHandler extends FinanceHandler<SetPageClosePromptMsg> {
    @Override
    public SetPageClosePromptMsg buildMsgFromJson(JSONObject json) {
        return new SetPageClosePromptMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, SetPageClosePromptMsg msg, JsCallback jsCallback) {
        // Status 1 enables the prompt with the given title; any other value disables it.
        if (webView != null && webView instanceof BaseWebView) {
            ((BaseWebView) webView).setPageClosePrompt(msg.status == 1, msg.title);
        }
        jsCallback.confirm(createRep(0, null));
    }
}
