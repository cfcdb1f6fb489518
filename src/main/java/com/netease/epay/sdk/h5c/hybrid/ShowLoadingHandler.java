/*
 * Handles a page-script request to show a loading indicator. The request is answered once through
 * the callback: code 0 after the loading has been started, or code 7 when it cannot be started.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.network.LoadingHandler;
import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.h5c.msg.ShowLoadingMsg;

import org.json.JSONObject;

public class ShowLoadingHandler extends FinanceHandler<ShowLoadingMsg> {

    @Override
    public ShowLoadingMsg buildMsgFromJson(JSONObject json) {
        return new ShowLoadingMsg(json);
    }

    @Override
    public void handleRequest(WebView webView, Context context, ShowLoadingMsg msg, JsCallback jsCallback) {
        // The activity check runs on the context returned by getRealContext, not on the raw
        // context passed in.
        Context c = getRealContext(context);
        // 仅在SdkActivity上且页面已有url时显示loading
        if (c instanceof SdkActivity && msg != null) {
            if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
                // Passes the page's current URL, the message timeout and the hosting activity to
                // the shared LoadingHandler instance.
                LoadingHandler.getInstance().showLoading(webView.getUrl(), msg.timeout, (SdkActivity) c);

                jsCallback.confirm(createRep(0, null));
            } else {
                // Reached when the WebView is null or has no URL yet; the page still gets an
                // answer.
                jsCallback.confirm(createRep(7, null));
            }
        } else {
            jsCallback.confirm(createRep(7, null));
        }

    }
}
