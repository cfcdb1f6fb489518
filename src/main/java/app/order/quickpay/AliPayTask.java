/*
 * Runs an Alipay SDK payment on its own thread and turns the outcome into PayListener callbacks. A
 * caller builds the task with a Context that must be an Activity, the signed order string and an
 * optional listener, then starts it. run blocks on payV2 and reads the result status. Status
 * "9000" becomes onPaySuccess, and every other outcome, including "8000", a null status or a
 * thrown exception, becomes onPayFailed with code -200. The callbacks are made from run, so they
 * arrive on this thread when it is started.
 */
package app.order.quickpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.netease.yanxuan.common.talnolor.util.pay.AliPayResult;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;

import app.feedback.log.FeedbackUtil;
import app.util3.LogUtils2;

import java.util.Map;

/**
 * 支付宝支付任务
 */

public class AliPayTask extends Thread {
    public Context context;
    public String orderInfo;
    public PayListener listener;

    public AliPayTask(Context context, String orderInfo, PayListener listener) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stays null if anything in the try block throws, for example a ClassCastException when
        // context is not an Activity, so the code falls through to the generic failure branch.
        String resultStatus = null;
        try {
            // 构造PayTask 对象
            PayTask alipay = new PayTask((Activity) context);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            LogUtils2.info("AliPay", result != null ? result.toString() : "null");
            AliPayResult payResult = new AliPayResult(result);
            // 获取支付结果信息
            resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (!TextUtils.equals(resultStatus, "9000")) {
                // Only non-success results are written to feedback here; the success and failure
                // paths after the try block log again on their own.
                FeedbackUtil.logKeyValue("AliPay", "支付宝支付：" + payResult.toString());
            }
        } catch (Exception e) {
            LogUtils2.error("AliPay", e.toString());
        }
        if (TextUtils.equals(resultStatus, "9000")) {
            if (listener != null) {
                listener.onPaySuccess(PayUtil.PayType.aliPay);
            }
            // 支付成功
            FeedbackUtil.logKeyValue("AliPay", "9000 支付结果确认中... 本地支付成功");
        } else if (TextUtils.equals(resultStatus, "8000")) {
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.aliPay, -200, "支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准");
            }
            FeedbackUtil.logKeyValue("AliPay", "8000 支付结果确认中");
        } else {
            if (listener != null) {
                listener.onPayFailed(PayUtil.PayType.aliPay, -200, "支付失败，包括用户主动取消支付，或者系统返回的错误");
            }
            FeedbackUtil.logKeyValue("AliPay", "支付失败");
        }
    }
}
