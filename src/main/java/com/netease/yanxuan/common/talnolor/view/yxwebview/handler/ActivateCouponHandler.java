/*
 * Passes the coupon activation result that the H5 page sends back to a listener supplied at
 * construction. The page calls the bridge action "nejActivateCouponResult" with a JSON string in
 * its params, and handle reads the integer "result" from it and passes it on.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import jsbridge2.JsBridgeAction;
import app.jsbridge.JsBridge;
import com.netease.jsbridge.JSMessage;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

/**
 * 接收优惠券激活结果
 */
public class ActivateCouponHandler extends JsBridgeAction {
    /**
     * Set only by the constructor; when it is null, handle ignores every message.
     */
    public ActivateCouponListener listener;

    public interface ActivateCouponListener {
        void onActivateCouponResult(int promotionStatus);
    }

    public ActivateCouponHandler(ActivateCouponListener cartRefreshListener) {
        super();
        this.listener = cartRefreshListener;
    }

    @Override
    public void handle(JSMessage jsMessage, Activity activity, YXWebView yxWebView, JsBridge jsBridge) {
        // 将H5返回的激活结果回调给监听者
        if (jsMessage != null && listener != null) {
            String data = jsMessage.params;
            try {
                JSONObject json = JSON.parseObject(data);
                // fastjson's getIntValue yields 0 when "result" is absent, so a payload without
                // the key still reaches the listener as 0.
                int result = json.getIntValue("result");
                listener.onActivateCouponResult(result);
            } catch (Throwable throwable) {
                LogUtil.reportException(throwable);
            }
        }
    }

    @Override
    public String getActionName() {
        return "nejActivateCouponResult";
    }
}
