/*
 * Refreshes the shopping cart tab's badge when the page asks. handle starts a mini-cart query and,
 * on success, posts a PopUpdateEvent for the ShoppingCart tab through the event bus, carrying the
 * returned countCornerMark. No reply goes back to the page.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.netease.jsbridge.JSMessage;
import com.netease.volley.Request;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.module.mainpage.model.TabType;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.jsbridge.JsBridge;
import app.mainpage.task.MiniCartTask;
import webview.jsbridge.handler.JsApiHandler;

/**
 * H5直接通知Android刷新购物车小红点
 *
 */
public class ShoppingCartBadgeHandler extends JsApiHandler {

    /**
     * The in-flight query, or null when none is running; both callbacks clear it.
     */
    public Request<String> tagRequest;

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
        showLoading();
        // A new call cancels the previous query first, so only the latest call's query stays
        // active.
        if (tagRequest != null) {
            tagRequest.cancel();
            tagRequest = null;
        }
        tagRequest = new MiniCartTask().query(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int reqId, String url, Object rsp) {
                hideLoading();
                // The cast assumes the task's success response is a MiniCartVO.
                MiniCartVO miniCartVO = (MiniCartVO) rsp;
                PopUpdateEvent event = new PopUpdateEvent(TabType.ShoppingCart, miniCartVO.countCornerMark);
                event.setDesc("shoppingcart tab red point");
                EventBusManager.getInstance().post(event);
                tagRequest = null;
            }

            @Override
            public void onHttpErrorResponse(int reqId, String url, int errorCode, String message) {
                hideLoading();
                tagRequest = null;
            }
        });

    }

    @Override
    public String getHandlerName() {
        return "setRefreshShoppingcartBadge";
    }

    /**
     * Empty loading hooks called around the query; subclasses may override them.
     */
    public void showLoading() {

    }

    public void hideLoading() {

    }

}
