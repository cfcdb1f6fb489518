/*
 * Flow for changing the send-back way. The intent is ignored and an empty form is created, and its
 * tracking number and send-back way are read when the page is built.
 */
package app.refund.flow;

import android.content.Intent;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.refund.apply.UpdateSendBackWay;

public class SendBackFlow extends RefundFlow<SendBackForm> {
    public SendBackFlow(Callback2<SendBackForm> callback) {
        super(callback);
    }

    @Override
    public BaseWzpRequestTask createPage() {
        callback.onResult(value);
        return new UpdateSendBackWay(value.trackingNo, value.sendBackWay);
    }

    @Override
    public void parseIntent(Intent intent) {
        value = new SendBackForm();
    }
}
