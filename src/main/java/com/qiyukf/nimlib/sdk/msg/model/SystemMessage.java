/*
 * Holds one system message as MsgDBHelper reads it from the system message table. Each field is
 * filled from one column, and the messageId it carries is the key MsgDBHelper later uses to change
 * its status or delete it.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SystemMessageStatus;

import java.io.Serializable;

/**
 * A system message kept for the user: who sent it, about what, when, and where it stands.
 */
public class SystemMessage implements Serializable {

    private long messageId;
    private int type;
    private String fromAccount;
    private String targetId;
    private String content;
    private String attach;
    /**
     * The sort key: MsgDBHelper lists system messages newest first by this time.
     */
    private long time;
    /**
     * Starts at init, so a message built here without loading keeps that status until setStatus is
     * called.
     */
    private SystemMessageStatus status = SystemMessageStatus.init;
    /**
     * Stored as an integer column; MsgDBHelper reads any nonzero value as true.
     */
    private boolean unread;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
