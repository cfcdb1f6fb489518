/*
 * Turns a handler's FinanceRep into an EpayEvent for the app's common callback, passing the
 * command name alongside.
 */
package com.netease.epay.sdk.base.hybrid.outer;

import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.JsCallback;
import com.netease.epay.sdk.base.hybrid.common.FinanceRep;

/**
 * Hands an OuterHybrid command's answer to the app's common callback: code "0" is success.
 */
public class OuterCallbackImpl implements JsCallback {
    private final OuterHybrid.OuterCommonCallBack callBack;

    public OuterCallbackImpl(OuterHybrid.OuterCommonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void confirm(FinanceRep resp) {
        // Without a callback or an answer, nothing is reported.
        if (callBack == null || resp == null) {
            return;
        }
        EpayEvent event = new EpayEvent();
        // Only the exact string "0" succeeds, matching FinanceRep's success code; a code such as
        // "000000" counts as a failure here.
        event.isSucc = "0".equals(resp.retCode);
        event.code = resp.retCode;
        event.desp = resp.retDesc;
        event.obj = resp.result;
        callBack.onResult(resp.command, event);
    }

    @Override
    public JsCallback newInstance(String callbackId) {
        // The callback id is ignored: every copy reports to the same app callback.
        return new OuterCallbackImpl(callBack);
    }
}
