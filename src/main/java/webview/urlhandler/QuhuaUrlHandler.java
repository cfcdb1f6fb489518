/*
 * URL interceptor that claims the URLs CreditPay's isQuhuaUrlSchema test accepts and opens them
 * through PayManager's openQuhuaWap.
 */
package webview.urlhandler;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.epay.sdk.creditpay.CreditPay;

import app.order.quickpay.PayManager;

public class QuhuaUrlHandler implements UrlInterceptor {

    /**
     * 去化相关的链接交给支付管理打开
     *
     */
    @Override
    public void handleUrl(@NonNull Activity activity, String url) {
        PayManager.getInstance().openQuhuaWap(activity, url);
    }

    @Override
    public boolean canHandle(String url) {
        // The decision rests entirely with CreditPay.
        return CreditPay.isQuhuaUrlSchema(url);
    }
}
