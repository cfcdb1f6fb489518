/*
 * Pairs one Request with a RetryPolicy as a SendTask; onResult ignores the response unless a
 * subclass overrides it.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

public class SendRequestTask extends SendTask {

    public final Request request;

    public SendRequestTask(Request request) {
        // Falls back to RetryPolicy.DEFAULT when no policy is given.
        this(request, RetryPolicy.DEFAULT);
    }

    public SendRequestTask(Request request, RetryPolicy policy) {
        super(policy);
        this.request = request;
    }

    /**
     * Final, so subclasses cannot return a request other than the constructor's.
     */
    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public void onResult(Response result) {
        // NOTE: override this if necessary
    }
}
