/*
 * Requests quick-pay info for an order through one shared instance. It keeps the latest response
 * in topayVO and hands it to the current listener.
 */
package com.netease.talnolor.common.talnolor.util.pay;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.orderpay.QuickPayRequest;
import com.netease.talnolor.httptask.orderpay.TopayVO;

/**
 * 快捷支付支付方式的POJO
 * 拉取方式调用类
 */
public class TopayFetcher implements HttpCallback {
    /**
     * Created on the first getInstance call; the lock makes concurrent first calls share one
     * instance.
     */
    public static TopayFetcher instance;
    public TopayVO topayVO;
    public TopayListener listener;

    public static TopayFetcher getInstance() {
        if (instance == null) {
            synchronized (TopayFetcher.class) {
                if (instance == null) {
                    instance = new TopayFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 异步请求提供服务
     *
     * @param orderId 订单id信息
     * @return 请求的tid
     */
    public int requestTid(String orderId) {
        // The tid is read just after query() is called, so the caller has it before any response
        // arrives.
        QuickPayRequest request = new QuickPayRequest(orderId);
        request.query(this);

        return request.getTid();
    }

    @Override
    public void onHttpErrorResponse(int code, String tag, int internalCode, String msg) {
        // An error clears the cached result but does not tell the listener.
        topayVO = null;
        FeedbackLog.reportError("Quick Pay Method", "xhr/order/quickpay.json failed");
    }


    @Override
    public void onHttpSuccessResponse(int code, String tag, Object re) {
        // The listener is called before topayVO is updated, so a listener that reads topayVO
        // during the callback still sees the earlier value. The result is cast with no type check.
        if (listener != null) {
            listener.onTopayFetched((TopayVO) re);
        }
        this.topayVO = (TopayVO) re;
        FeedbackLog.reportError("Quick Pay Method", "xhr/order/quickpay.json success");
    }

    public void setListener(TopayListener listener) {
        this.listener = listener;
    }

    public interface TopayListener {
        /**
         * 快捷支付信息返回后的回调
         */
        void onTopayFetched(TopayVO topayVO);
    }
}
