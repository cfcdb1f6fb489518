/*
 * Reads an exchange request from the intent's "exchange_request" extra and gives it an empty
 * contact object. On submit it passes the request to the callback, then wraps it in an
 * exchange-apply network task.
 */
package refund2;

import android.content.Intent;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.ExchangeRequestVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;

import intent.IntentUtils;
import exchange.ExchangeApplyRequest;

public class ExchangeRequestHolder extends RequestHolder<ExchangeRequestVO> {
    public ExchangeRequestHolder(Callback2<ExchangeRequestVO> callback) {
        super(callback);
    }

    @Override
    public long getPackageId() {
        // Needs applyIntent to have found the extra first; with a null value this dereference
        // throws.
        return getValue().packageId;
    }

    @Override
    public void applyIntent(Intent intent) {
        ExchangeRequestVO vo = parseExchange(intent);
        value = vo;

        // Only a present extra gets the new contact object; a missing extra leaves value null.
        if (vo != null) {
            vo.userContactInfo = new RefundContactVO();
        }
    }

    @Override
    public BaseWzpCommonRequestTask createRequest() {
        // The callback runs before the task is built, so anything it sets on the object is already
        // in place.
        callback.onResult(getValue());
        return new ExchangeApplyRequest(getValue());
    }

    public final ExchangeRequestVO parseExchange(Intent intent) {
        return IntentUtils.getExtra(intent, "exchange_request", null, ExchangeRequestVO.class);
    }
}
