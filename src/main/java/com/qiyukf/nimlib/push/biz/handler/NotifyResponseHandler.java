/*
 * Acknowledges a server notification by sending a MarkRead request back over the channel it
 * arrived on, push client or UI core. A notification whose id is 0, or whose inner header has no
 * registered handler on this channel, is not acknowledged.
 */
package com.qiyukf.nimlib.push.biz.handler;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.handler.ResponseFactory;
import com.qiyukf.nimlib.biz.request.notify.MarkReadRequest;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.task.RetryPolicy;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.push.biz.response.NotifyResponse;
import com.qiyukf.nimlib.push.packet.PacketHeader;

/**
 * 响应设备通知(MarkRead adapter)
 */
public class NotifyResponseHandler extends BaseResponseHandler {
    public final boolean push;

    public NotifyResponseHandler(boolean push) {
        this.push = push;
    }

    @Override
    public void processResponse(Response response) {
        NotifyResponse notifyResponse = (NotifyResponse) response;
        PacketHeader header = notifyResponse.getInnerHeader();
        long notifyId = notifyResponse.getNotifyId();
        // A zero notify id is skipped, so no MarkRead request is sent.
        if (notifyId == 0) {
            return;
        }
        // query responseHandler
        if (ResponseFactory.getInstance(this.push).queryResponseHandler(header) == null) {
            return;
        }
        MarkReadRequest request = new MarkReadRequest();
        request.setMsgId(notifyId);
        // correlate packet ID
        request.setHeader(notifyResponse.getInnerHeader());
        // The UI channel sends without retry (RetryPolicy.NULL), while the push channel uses the
        // push client's plain send.
        if (this.push) {
            PushClient.sharedInstance().sendRequest(request);
        } else {
            UICore.sharedInstance().sendRequest(request, RetryPolicy.NULL);
        }
    }

}
