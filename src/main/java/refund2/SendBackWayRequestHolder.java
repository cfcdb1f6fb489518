/*
 * Starts from an empty remark and send-back-way pair, lets the callback fill it, and builds a
 * send-back-way request from the two fields.
 */
package refund2;

import android.content.Intent;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import app.refund2.SendBackWayRequest;

public class SendBackWayRequestHolder extends RequestHolder<SendBackWayData> {
    public SendBackWayRequestHolder(Callback2<SendBackWayData> callback) {
        super(callback);
    }

    @Override
    public void applyIntent(Intent intent) {
        // The intent's contents are ignored; both fields start null.
        value = new SendBackWayData();
    }

    @Override
    public BaseWzpCommonRequestTask createRequest() {
        callback.onResult(getValue());

        SendBackWayData value = getValue();
        return new SendBackWayRequest(value.remark, value.sendBackWay);
    }
}
