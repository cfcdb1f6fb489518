/*
 * Carries a custom notification's routing fields and its content string, with the session type
 * defaulting to Ysf. The attachment is parsed lazily from content through the MessageManager's
 * attachment creator and cached until content changes.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import android.text.TextUtils;

import com.qiyukf.nimlib.session.MessageManager;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import java.io.Serializable;

/**
 * 自定义通知: a notice that is not kept as a message; its content is an attachment's JSON.
 */
public class CustomNotification implements Serializable {

    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.Ysf;
    private String fromAccount;
    private long time;
    private String content;
    /**
     * Because it is transient and not serialized, getAttachment rebuilds it from content after
     * deserialization.
     */
    private transient MsgAttachment attachment;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Dropping the cached attachment makes the next getAttachment parse the new content.
        this.attachment = null;
    }

    public MsgAttachment getAttachment() {
        // Null or empty content gives a null attachment, and a parse that returns null is retried
        // on the next call.
        if (attachment == null && !TextUtils.isEmpty(content)) {
            attachment = MessageManager.getInstance().getAttachmentCreator().create(MsgTypeEnum.custom, content);
        }
        return attachment;
    }
}
