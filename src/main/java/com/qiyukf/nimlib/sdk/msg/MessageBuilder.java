package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.basesdk.utils.string.StringUtil;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

/**
 * Makes new messages: to send (from this account) or as if received (kept locally).
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    private static IMMessageImpl newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(StringUtil.get32UUID());
        message.setSessionId(sessionId);
        message.setSessionType(sessionType);
        message.setFromAccount(SDKCache.getAccount());
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setMsgType(type.getValue());
        message.setTime(System.currentTimeMillis());
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomReceivedMessage(String sessionId, SessionTypeEnum sessionType,
                                                        MsgAttachment attachment) {
        return createCustomReceivedMessage(sessionId, sessionType, null, attachment, System.currentTimeMillis());
    }

    /**
     * A message shown as coming from the other side (fromAccount, or the session when null).
     */
    public static IMMessage createCustomReceivedMessage(String sessionId, SessionTypeEnum sessionType,
                                                        String fromAccount, MsgAttachment attachment, long time) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setFromAccount(fromAccount == null ? sessionId : fromAccount);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        message.setTime(time);
        message.setAttachment(attachment);
        return message;
    }
}
