package com.qiyukf.unicorn.api.msg;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import java.io.Serializable;

/**
 * A customer-service message as the host app sees it.
 */
public interface UnicornMessage extends Serializable {

    String getUuid();

    String getSessionId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    String getContent();

    long getTime();

    MsgAttachment getAttachment();
}
