/*
 * Handles "setRefreshShoppingcartBadge" by asking for the mini cart count and posting a
 * PopUpdateEvent for the shopping-cart tab. The JS message gets no reply.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import app.request.MiniCartNumRequest;

import app.jsbridge.JsBridge;
import jsbridge2.JsBridgeAction;
import com.netease.jsbridge.JSMessage;
import com.netease.volley.Request;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.module.mainpage.model.TabType;

/**
 * @description : Web页面强制刷新购物车角标
 */
public class RefreshShoppingcartBadgeHandler extends JsBridgeAction {

    /**
     * Holds the one request in flight; it is cleared when either callback runs.
     */
    public Request<String> pendingRequest;

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge bridge) {
        showLoading();
        // Cancels an earlier unfinished request, so only the latest one posts a badge update.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        pendingRequest = new MiniCartNumRequest().query(new com.netease.hearttouch.hthttp.HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestId, String url, Object result) {
                hideLoading();
                // Assumes the result is a MiniCartVO; any other type would throw
                // ClassCastException.
                MiniCartVO miniCartVO = (MiniCartVO) result;
                com.netease.hearttouch.hteventbus.EventBase event = new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark);
                event.setDesc("shoppingcart tab red point");
                com.netease.hearttouch.hteventbus.EventBusManager.getInstance().post(event);
                pendingRequest = null;
            }

            @Override
            public void onHttpErrorResponse(int requestId, String url, int statusCode, String reason) {
                hideLoading();
                pendingRequest = null;
            }
        });
    }

    /**
     * Both loading hooks are empty here.
     */
    public void showLoading() {}

    public void hideLoading() {}

    @Override
    public String getActionName() {
        return "setRefreshShoppingcartBadge";
    }
}
