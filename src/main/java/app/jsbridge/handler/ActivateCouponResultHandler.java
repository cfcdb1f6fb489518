/*
 * Receives the page's coupon activation call on the JS bridge, reads the integer result field from
 * its JSON parameters and hands it to the listener given at construction. Any parse or listener
 * failure is reported rather than thrown.
 */
package app.jsbridge.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import webview.jsbridge.handler.JsApiHandler;
import app.util3.LogUtils2;
import app.jsbridge.JsBridge;

/**
 * 处理H5页面激活优惠券的结果
 */
public class ActivateCouponResultHandler extends JsApiHandler {
    public CouponResultListener listener;

    public ActivateCouponResultHandler(CouponResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(JSMessage message, Activity mActivity, YXWebView webView, JsBridge jsBridge) {
        // Without a message or a listener there is nothing to parse or notify, so the call is
        // dropped with no reply.
        if (message == null || listener == null) {
            return;
        }
        String paramJson = message.params;
        try {
            // 解析webview调用native传过来的参数，主要是result字段
            JSONObject jsonObj = JSON.parseObject(paramJson);
            // A missing result field reads as 0 rather than failing.
            int result = jsonObj.getIntValue("result");
            listener.onActivateCouponResult(result);
        } catch (Throwable t) {
            LogUtils2.reportException(t);
        }
    }

    @Override
    public String getHandlerName() {
        return "nejActivateCouponResult";
    }

    public interface CouponResultListener {
        /**
         * 激活优惠券返回的结果
         */
        void onActivateCouponResult(int result);
    }
}
