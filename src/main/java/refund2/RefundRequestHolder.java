/*
 * Holds a refund request taken from the intent's "refund_request" extra and turns it into a
 * refund-apply task once the callback has seen it.
 */
package refund2;

import android.content.Intent;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;

import intent.IntentUtils;
import app.refund2.RefundApplyRequest;

public class RefundRequestHolder extends RequestHolder<RefundRequestVO> {

    public RefundRequestHolder(Callback2<RefundRequestVO> callback) {
        super(callback);
    }

    @Override
    public long getPackageId() {
        // Throws if applyIntent stored null because the extra was absent.
        RefundRequestVO vo = getValue();
        return vo.getPackageId();
    }

    @Override
    public void applyIntent(Intent intent) {
        RefundRequestVO vo = IntentUtils.getExtra(intent, "refund_request", null, RefundRequestVO.class);
        value = vo;
    }

    @Override
    public BaseWzpCommonRequestTask createRequest() {
        // The callback runs first, so its edits to the object come before the task is built.
        callback.onResult(getValue());
        return new RefundApplyRequest(getValue());
    }
}
