/*
 * Holds a retry budget and a per-attempt delay for a send task; SendTask copies a preset into its
 * own instance before decrementing it. A null policy, as in NULL, means no retries.
 */
package com.qiyukf.nimlib.biz.task;

public class RetryPolicy {
    public static final RetryPolicy DEFAULT = new RetryPolicy(0, 30);
    public static final RetryPolicy MESSAGE = new RetryPolicy(2, 15);
    public static final RetryPolicy FAST = new RetryPolicy(0, 10);
    public static final RetryPolicy NULL = null;
    private int count;
    private int delay;

    public RetryPolicy(int count, int delay) {
        this.count = count;
        this.delay = delay;
    }

    public RetryPolicy(RetryPolicy policy) {
        this.count = policy.count;
        this.delay = policy.delay;
    }

    /**
     * Pre-decrement, so a count of 0 returns -1 on the first call.
     */
    public int decreaseAndGetCount() {
        return --this.count;
    }

    public int getCount() {
        return this.count;
    }

    public int getDelay() {
        return this.delay;
    }
}
