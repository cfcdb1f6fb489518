/*
 * Sends a list of requests one at a time through a single task, re-queueing itself with UICore
 * after each response. Each request's result goes to onResult(Request, Response), and the end of
 * the batch to onResults(). The field current indexes the request in flight, and getRequest
 * returns it, so base-class retries resend that same request.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

import java.util.List;

public class SendRequestsTask extends SendTask {
    private int current;
    protected final List<? extends Request> requests;
    private final boolean independent;

    public SendRequestsTask(List<? extends Request> requests, boolean independent, RetryPolicy policy) {
        super(policy);
        this.requests = requests;
        this.independent = independent;
    }

    /**
     * Advances current before the bounds check. With 3 requests, the call after the third response
     * moves current to 3 and returns false.
     */
    public final boolean onNext() {
        int currentIndex = this.current + 1;
        this.current = currentIndex;
        if (currentIndex < this.requests.size()) {
            UICore.sharedInstance().addSendTask(this);
            return true;
        }
        return false;
    }

    @Override // com.qiyukf.nimlib.biz.task.SendTask
    public final void onResult(Response response) {
        // The per-request callback runs before advancing, so it still sees the request that
        // produced this response.
        onResult(this.requests.get(this.current), response);
        boolean isIndependent = this.independent;
        // a failed request ends a dependent batch; otherwise continue until all requests are sent
        if ((isIndependent || response.isSuccess()) ? !onNext() : true) {
            onResults();
        }
    }

    public final Request getCurrent() {
        return this.requests.get(this.current);
    }

    @Override // com.qiyukf.nimlib.biz.task.SendTask
    public final Request getRequest() {
        return getCurrent();
    }

    public void onResult(Request request, Response response) {
    }

    public void onResults() {
    }
}
