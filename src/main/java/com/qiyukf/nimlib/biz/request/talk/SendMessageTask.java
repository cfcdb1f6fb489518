/*
 * Send task for a talk request that keeps the request's message property and sets key 13 to 1 in
 * it each time a retry happens, then defers to the base retry logic.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.task.RetryPolicy;
import com.qiyukf.nimlib.biz.task.SendRequestTask;
import com.qiyukf.nimlib.push.packet.marshal.Property;

public class SendMessageTask extends SendRequestTask {

    public Property msgBody;

    public SendMessageTask(TalkRequest request, RetryPolicy retryPolicy) {
        super(request, retryPolicy);
        msgBody = request.getMsg();
    }

    @Override
    public boolean onRetry() {
        // mark the message body before resending
        msgBody.put(13,1);
        // The put runs before super.onRetry so the resent body already carries it; msgBody is the
        // reference captured in the constructor, so each retry changes that same object.
        return super.onRetry();
    }

    @Override
    public void onResult(Response response) {
    }
}
