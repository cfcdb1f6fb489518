/*
 * Flow for a refund request: parseIntent reads the object stored under "refund_request", and
 * createPage passes it to the callback before building a ReturnApply task from it.
 */
package app.refund.flow;

import android.content.Intent;

import com.netease.talnolor.httptask.refund.info.RefundRequestVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.refund.apply.ReturnApply;
import intent.IntentUtils;

public class RefundRequestFlow extends RefundFlow<RefundRequestVO> {
    public RefundRequestFlow(Callback2<RefundRequestVO> callback) {
        super(callback);
    }

    @Override
    public long getPackageId() {
        // Needs parseIntent to have found a request; a null value throws here.
        return value.getPackageId();
    }

    @Override
    public BaseWzpRequestTask createPage() {
        callback.onResult(value);
        return new ReturnApply(value);
    }

    @Override
    public void parseIntent(Intent intent) {
        this.value = IntentUtils.getObject(intent, "refund_request", null, RefundRequestVO.class);
    }
}
