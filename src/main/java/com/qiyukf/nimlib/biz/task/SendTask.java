/*
 * Base for a request that UICore sends, with retries driven by a private copy of a RetryPolicy.
 * onLogin and onTimeout each spend one count and then either resend through onRetry or give up. A
 * resend resets the packet header and re-queues the task. onTimeout reports a 408 error response
 * when the budget reaches -1 or profit is set. Subclasses supply the request and handle the
 * response.
 */
package com.qiyukf.nimlib.biz.task;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;

public abstract class SendTask {
    private final RetryPolicy policy;
    private boolean profit = false;

    public SendTask(RetryPolicy policy) {
        this.policy = policy == null ? RetryPolicy.NULL : new RetryPolicy(policy);
    }

    public boolean onLogin() {
        RetryPolicy retryPolicy = this.policy;
        if (retryPolicy == null) {
            return false;
        }
        // With count 0 (DEFAULT), the first login gives -1 and still retries while setting profit.
        // A later timeout then reports 408 instead of retrying, and a second login gives -2 and
        // stops.
        if (retryPolicy.decreaseAndGetCount() < -1) {
            return false;
        }
        this.profit = this.policy.getCount() == -1;
        return onRetry();
    }

    public boolean onTimeout() {
        RetryPolicy retryPolicy = this.policy;
        if (retryPolicy == null) {
            return false;
        }
        // With count 2 (MESSAGE), timeouts give 1 and 0 and retry, and the third gives -1 and
        // reports 408.
        int count = retryPolicy.decreaseAndGetCount();
        if (count != -1 && !this.profit) {
            if (count < -1) {
                return false;
            }
            return onRetry();
        }
        onUnsent((short) 408);
        return false;
    }

    public final void onUnsent(short resCode) {
        Response.Raw response = Response.Raw.errorResponse(getRequest().getPacketHeader(), resCode);
        UICore.sharedInstance().onRequestUnsent(response);
    }

    public final void resend(Request request) {
        request.getPacketHeader().reset();
        UICore.sharedInstance().addSendTask(this);
    }

    public abstract Request getRequest();

    /**
     * Zero when the task has no policy.
     */
    public int getTimeout() {
        RetryPolicy retryPolicy = this.policy;
        if (retryPolicy != null) {
            return retryPolicy.getDelay();
        }
        return 0;
    }

    /**
     * True only while the remaining count stays above 0.
     */
    public boolean needRetry() {
        RetryPolicy retryPolicy = this.policy;
        return retryPolicy != null && retryPolicy.getCount() > 0;
    }

    public abstract void onResult(Response response);

    public boolean onRetry() {
        resend(getRequest());
        return true;
    }

    public boolean valid() {
        return getRequest() != null;
    }
}
