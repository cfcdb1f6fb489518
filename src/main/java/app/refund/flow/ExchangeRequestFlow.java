/*
 * Flow for an exchange request: parseIntent reads the request object from the intent and gives it
 * an empty contact, and createPage reports it to the callback and then builds the matching apply
 * request task.
 */
package app.refund.flow;

import android.content.Intent;

import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;

import app.aftersale.exchange.ExchangeApplyRequest;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import intent.IntentUtils;

public class ExchangeRequestFlow extends RefundFlow<ExchangeRequestVO> {
    public ExchangeRequestFlow(Callback2<ExchangeRequestVO> callback) {
        super(callback);
    }

    @Override
    public long getPackageId() {
        // Throws NullPointerException if parseIntent found no request.
        return value.packageId;
    }

    @Override
    public BaseWzpRequestTask createPage() {
        callback.onResult(value);
        return new ExchangeApplyRequest(value);
    }

    @Override
    public void parseIntent(Intent intent) {
        value = parseExchangeRequest(intent);
        // The contact info is replaced with a fresh, empty object; a missing extra leaves value
        // null.
        if (value != null) {
            value.userContactInfo = new RefundContactVO();
        }
    }

    public final ExchangeRequestVO parseExchangeRequest(Intent intent) {
        return IntentUtils.getObject(intent, "exchange_request", null,
                ExchangeRequestVO.class);
    }
}
