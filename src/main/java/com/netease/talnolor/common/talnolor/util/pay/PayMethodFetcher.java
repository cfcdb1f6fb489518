/*
 * Fetches the pay methods available for an order and reports the outcome to a listener once. fetch
 * stores the listener, clears the cancelled flag and sends a GetPayMethodRequest with this object
 * as the callback. The HTTP callbacks keep only responses tagged with that request's class name
 * and pass the outcome to deliverResult. deliverResult calls one listener method and then drops
 * the listener. cancel only sets a flag, so the request still completes, but its response is
 * reported as cancelled, not as success or failure.
 */
package com.netease.talnolor.common.talnolor.util.pay;

import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.orderpay.CreditCardSelectVO;
import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;
import com.netease.talnolor.httptask.orderpay.GetPayMethodRequest;
import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusModel;

/**
 * 支付方式获取类，提供拉取支付方式的异步方法，及回调
 */

public class PayMethodFetcher implements HttpCallback {

    /**
     * 支付方式获取监听类
     */
    public interface PayMethodListener {
        /**
         * 支付方式获取成功回调
         *
         * @param payMethod 支付方式获取返回
         * @param status    余额白条状态返回
         */
        void onPayMethodFetchSuccess(GetPayMethodModel payMethod, NEBaiTiaoStatusModel status);

        /**
         * 支付方式获取失败回调
         */
        void onPayMethodFetchFailed();

        /**
         * Called in place of success or failure when cancel() ran before the response arrived.
         */
        void onPayMethodFetchCancelled();
    }

    /**
     * Reset by each fetch, so only the fetch running when cancel() is called ends as cancelled.
     */
    public boolean cancelled = false;
    /**
     * Emptied after each delivery, so a second response for the same fetch reaches no one.
     */
    public PayMethodListener listener;

    /**
     * 异步拉取支付方式
     *
     * @param orderId  订单id
     * @param model    信用卡联动信息
     * @param listener 支付方式获取回调监听
     */
    public void fetch(final long orderId, CreditCardSelectVO model, final PayMethodListener listener) {
        this.listener = listener;
        this.cancelled = false;
        new GetPayMethodRequest(orderId, model).query(this);
    }

    public void fetchDefault(final long orderId, final PayMethodListener listener) {
        // Fetches with no credit card selection; null goes to the request.
        fetch(orderId, null, listener);
    }

    /**
     * A cancel beats the success flag: a response that arrives after cancel() calls
     * onPayMethodFetchCancelled even when a model was received. The status argument of the success
     * callback is always null here.
     */
    public final synchronized void deliverResult(boolean success, boolean cancelled, GetPayMethodModel payMethod) {
        if (cancelled) {
            if (this.listener != null) {
                this.listener.onPayMethodFetchCancelled();
            }
        } else if (success) {
            if (this.listener != null) {
                this.listener.onPayMethodFetchSuccess(payMethod, null);
            }
        } else {
            if (this.listener != null) {
                this.listener.onPayMethodFetchFailed();
            }
        }
        this.listener = null;
    }

    @Override
    public synchronized void onHttpErrorResponse(int code, String tag, int errorCode, String msg) {
        // A response with any other tag is ignored and the listener stays set.
        if (TextUtils.equals(GetPayMethodRequest.class.getName(), tag)) {
            LogUtil.logInfoChunked("PayMethodFetcher", "onHttpErrorResponse");
            this.deliverResult(false, this.cancelled, null);
        }
    }

    @Override
    public synchronized void onHttpSuccessResponse(int code, String tag, Object result) {
        if (TextUtils.equals(GetPayMethodRequest.class.getName(), tag)) {
            // A success response that does not carry a GetPayMethodModel is reported as a failure.
            if (result instanceof GetPayMethodModel) {
                GetPayMethodModel getPayMethodModel = (GetPayMethodModel) result;
                String log = "GetPayMethodHttpTask: BaiTiaoModel first, GetPayMethod second";
                LogUtil.logInfoChunked("PayMethodFetcher", log);
                this.deliverResult(true, this.cancelled, getPayMethodModel);
            } else {
                this.deliverResult(false, this.cancelled, null);
            }
        }
    }

    /**
     * 主动取消
     */
    public void cancel() {
        this.cancelled = true;
    }

}
