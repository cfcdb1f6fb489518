/*
 * Dismisses the loading indicator on the SdkActivity behind the page. It replies code 0 on success
 * and code 7 when the resolved context is not an SdkActivity. The message is unused, and
 * buildMsgFromJson returns null.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.network.LoadingHandler;
import com.netease.epay.sdk.base.ui.SdkActivity;

import org.json.JSONObject;

/**
 * @description 隐藏当前页面上的loading
 */
public class HideLoadingHandler extends FinanceHandler<BaseMsg>{
    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg baseMsg, JsCallback jsCallback) {
        Context sdkActivity = getRealContext(context);
        // dismissLoading needs an SdkActivity, so any other resolved context is refused before the
        // cast.
        if(!(sdkActivity instanceof SdkActivity)){
            jsCallback.confirm(createRep(7,null));
            return;
        }
        LoadingHandler.getInstance().dismissLoading((SdkActivity)sdkActivity);
        jsCallback.confirm(createRep(0,null));
    }

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        return null;
    }
}
