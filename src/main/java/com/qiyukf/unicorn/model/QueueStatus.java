/*
 * Mutable snapshot of one queue state: session id, queue length, whether to show the number,
 * notice text and robot session details, filled by the constructor, plus an optional Runnable.
 */
package com.qiyukf.unicorn.model;

public class QueueStatus {

    public long sessionId;
    public int length;
    public boolean isShowNum;
    public String inQueueNotify;
    public boolean robotInQueue;
    public long robotSessionId;

    public Runnable queryRunnable;

    public QueueStatus(long sessionId, int length, boolean isShowNum, String inQueueNotify, boolean robotInQueue, long robotSessionId) {
        this.sessionId = sessionId;
        this.length = length;
        this.isShowNum = isShowNum;
        this.inQueueNotify = inQueueNotify;
        this.robotInQueue = robotInQueue;
        this.robotSessionId = robotSessionId;
    }

}
