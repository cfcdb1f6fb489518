/*
 * A runnable with an absolute execution time that sorts earliest first and carries a cancel flag,
 * which the task's own run must check.
 */
package com.qiyukf.basesdk.net.socket.channel;

public abstract class DelayTask implements Runnable, Comparable<DelayTask> {

    private long executeTime;
    private boolean cancelled;

    public DelayTask(long executeTime) {
        this.executeTime = executeTime;
    }

    @Override
    public int compareTo(DelayTask another) {
        // Equal times compare as 0, so the queue using this ordering decides their relative order.
        if (this.executeTime == another.executeTime) {
            return 0;
        }
        return this.executeTime > another.executeTime ? 1 : -1;
    }

    public void cancel() {
        cancelled = true;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
