/*
 * A snapshot that cannot be changed of one attachment transfer, keyed by the message uuid, giving
 * the amount done and the total.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * How much of a message's attachment has been transferred.
 */
public class AttachmentProgress implements Serializable {

    private final String uuid;
    private final long transferred;
    /**
     * Comparing transferred to total gives the share done; for example, 512 of 2048 is a quarter.
     */
    private final long total;

    public AttachmentProgress(String uuid, long transferred, long total) {
        this.uuid = uuid;
        this.transferred = transferred;
        this.total = total;
    }

    public String getUuid() {
        return uuid;
    }

    public long getTransferred() {
        return transferred;
    }

    public long getTotal() {
        return total;
    }
}
