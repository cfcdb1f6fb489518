/*
 * Runs one Alipay payment on its own thread and turns the SDK result into a single callback on the
 * given listener. run builds an SDK pay task from the context, calls payV2 with the order string
 * and reads the result status through AliPayResult. It then takes exactly one of three branches:
 * success, the 8000 pending case, or failure. Because the callbacks fire from run, they arrive on
 * this background thread, not on the UI thread.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.util.Map;

/**
 * 支付宝支付请求
 * AliPay
 */
public class AliPayTask extends Thread {
    public Context context;
    public String payInfo;
    public PayListener listener;

    public AliPayTask(Context ctx, String payInfo, PayListener listener) {
        this.context = ctx;
        this.payInfo = payInfo;
        this.listener = listener;
    }

    @Override
    public void run() {
        String memo = null;
        try {
            // A context that is not an Activity throws here, and the catch below then sends the
            // flow to the failure branch.
            PayTask alipay = new PayTask((Activity) context);
            Map<String, String> ret = alipay.payV2(payInfo, true);
            LogUtil.logInfoChunked("AliPay", ret != null ? ret.toString() : "null");
            AliPayResult payResult = new AliPayResult(ret);
            memo = payResult.getResultStatus();
            // Any status other than 9000, 8000 included, is reported with the full result before
            // the branch below runs.
            if (!TextUtils.equals(memo, "9000")) {
                FeedbackLog.reportError("AliPay", "支付宝支付：" + payResult.toString());
            }
        } catch (Exception e) {
            LogUtil.logError("AliPay", e.toString());
            memo = null;
        }
        if (TextUtils.equals(memo, "9000")) {
            if (listener != null) {
                listener.onPaySuccess(new QuickPayInfo(PayUtil.PayType.aliPay, ""));
            }
            FeedbackLog.reportError("AliPay", "9000 支付结果确认中... 本地支付成功");
        } else if (TextUtils.equals(memo, "8000")) {
            // 支付结果确认中
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.aliPay, -200,
                        "支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准");
            }
            FeedbackLog.reportError("AliPay", "8000 支付结果确认中");
        } else {
            //  支付失败
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.aliPay, -200,
                        "支付失败，包括用户主动取消支付，或者系统返回的错误");
            }
            FeedbackLog.reportError("AliPay", "支付失败");
        }
    }
}
