/*
 * Replies to the page with the current performance info from SpeedManager. When the view is an
 * H5cWebView with a delegate, it also adds an offlinePkgInfo object holding the offline-package
 * hit count and entry-hit value. The incoming message is never read.
 */
package com.netease.epay.sdk.h5c.hybrid;

import android.content.Context;
import android.webkit.WebView;

import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.BaseMsg;
import com.netease.epay.sdk.base.hybrid.common.FinanceHandler;
import com.netease.epay.sdk.base.speed.SpeedManager;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.h5c.ui.H5CWebViewDelegate;
import com.netease.epay.sdk.h5c.view.H5cWebView;

import org.json.JSONObject;

/**
 * @description 向前端返回性能信息及离线包命中信息
 */
public class GetPerformanceInfoHandler extends FinanceHandler<BaseMsg> {
    @Override
    public void handleRequest(WebView webView, Context context, BaseMsg baseMsg, JsCallback jsCallback) {
        JSONObject resultJson = new JSONObject();
        LogicUtil.jsonPut(resultJson,"performance", SpeedManager.getInstance().getH5cPerformanceInfo());

        if (webView instanceof H5cWebView) {
            H5cWebView h5cWebView = (H5cWebView) webView;
            if(h5cWebView.h5CWebViewDelegate!=null){
                JSONObject ofpInfoJson = new JSONObject();
                H5CWebViewDelegate h5CWebViewDelegate = h5cWebView.h5CWebViewDelegate;
                // The count is the sum of the old and new hit counters, e.g. 1 and 4 give 5.
                LogicUtil.jsonPut(ofpInfoJson, "ofpHitCount", h5CWebViewDelegate.offlineOldSourceHitTimes + h5CWebViewDelegate.offlineSourceHitTimes);
                LogicUtil.jsonPut(ofpInfoJson, "ofpHitEntry", h5CWebViewDelegate.offlineSourceEntryHit);
                LogicUtil.jsonPut(resultJson, "offlinePkgInfo", ofpInfoJson);
            }
        }

        // Always code 0; offlinePkgInfo is simply absent when the view or delegate is unavailable.
        jsCallback.confirm(createRep(0, resultJson));
    }

    @Override
    public BaseMsg buildMsgFromJson(JSONObject jsonObject) {
        // Returns null, so handleRequest receives a null message, which it never reads.
        return null;
    }
}
