/*
 * Declares a message as the rest of the SDK sees it: its uuid, session, sender, type, direction,
 * content and time. It also exposes the changeable delivery status, attachment and attachment
 * transfer status. MessageBuilder creates these as IMMessageImpl.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import org.json.JSONObject;


/**
 * 一条消息
 */
public interface IMMessage extends UnicornMessage {

    /**
     * MessageBuilder gives each new message its own uuid.
     */
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    AttachStatusEnum getAttachStatus();

    /**
     * Tracks the attachment file's transfer separately from the message's own delivery status.
     */
    void setAttachStatus(AttachStatusEnum status);

    String getContent();

    long getTime();

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    /**
     * The extension JSON, or null when the message has none.
     */
    JSONObject getExtension();

    boolean isTheSame(IMMessage message);
}
