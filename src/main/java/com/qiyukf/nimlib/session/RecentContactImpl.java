/*
 * Holds one session summary as MsgDBHelper saves it to and reads it from the summary table: the
 * latest message's id, type, status, content and attachment text, plus the unread count and a tag.
 */
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

import java.io.Serializable;

/**
 * 最近会话: the summary row of one session (its latest message and unread count).
 */
public class RecentContactImpl implements Serializable {

    /**
     * Saved in the uid column; together with sessionType it is the key queryRecentContact looks
     * up.
     */
    private String contactId;
    private String fromAccount;
    private SessionTypeEnum sessionType;
    /**
     * A string here, stored in the messageid column as given.
     */
    private String recentMessageId;
    private int typeOfMsg;
    /**
     * May be null; saveRecent then stores success.
     */
    private MsgStatusEnum msgStatus;
    private int unreadCount;
    private String content;
    /**
     * Raw attachment JSON, kept as text with no parsing in this class.
     */
    private String attachStr;
    /**
     * Sort key; MsgDBHelper lists summaries newest first by it.
     */
    private long time;
    private long tag;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    public int getTypeOfMsg() {
        return typeOfMsg;
    }

    public void setTypeOfMsg(int typeOfMsg) {
        this.typeOfMsg = typeOfMsg;
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachStr() {
        return attachStr;
    }

    public void setAttachStr(String attachStr) {
        this.attachStr = attachStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }
}
