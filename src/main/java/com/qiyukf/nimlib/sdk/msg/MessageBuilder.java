/*
 * Builds IMMessageImpl objects for the message layer. newMessage fills the fields every message
 * shares: a fresh uuid, the session, the sender from SDKCache's current account, outgoing
 * direction, sending status, the type and the current time. Each create method then adds its
 * content or attachment. The received variant overrides sender, direction, status and time so the
 * message reads as coming from the other side.
 */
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

    /**
     * An outgoing picture message: the attachment carries the local path, size, name, extension and
     * the picture's pixel size (read from the file's header; 0 when the file cannot be decoded).
     * The url stays empty until the file has been uploaded.
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, java.io.File file,
                                               String displayName) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.image);
        com.qiyukf.unicorn.api.msg.attachment.ImageAttachment attachment =
                new com.qiyukf.unicorn.api.msg.attachment.ImageAttachment();
        if (file != null) {
            attachment.setPath(file.getPath());
            attachment.setSize(file.length());
            // A null displayName falls back to the file's own name, and the extension is cut from
            // whichever name is used.
            String name = displayName != null ? displayName : file.getName();
            attachment.setDisplayName(name);
            int dot = name.lastIndexOf('.');
            // Only a dot with at least one character after it yields an extension: "a.jpg" gives
            // "jpg", ".png" gives "png", and "photo." gives none.
            if (dot >= 0 && dot < name.length() - 1) {
                attachment.setExtension(name.substring(dot + 1));
            }
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile reads only the picture's size and allocates
            // no bitmap.
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(file.getPath(), options);
            // A failed decode can leave the out sizes at -1, so max clamps them to 0.
            attachment.setWidth(Math.max(options.outWidth, 0));
            attachment.setHeight(Math.max(options.outHeight, 0));
        }
        // A null file still gets an empty attachment, so the message always carries an
        // ImageAttachment.
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomReceivedMessage(String sessionId, SessionTypeEnum sessionType,
                                                        MsgAttachment attachment) {
        // The short form shows the session itself as the sender and stamps the current time.
        return createCustomReceivedMessage(sessionId, sessionType, null, attachment, System.currentTimeMillis());
    }

    /**
     * A message shown as coming from the other side (fromAccount, or the session when null).
     */
    public static IMMessage createCustomReceivedMessage(String sessionId, SessionTypeEnum sessionType,
                                                        String fromAccount, MsgAttachment attachment, long time) {
        IMMessageImpl message = newMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setFromAccount(fromAccount == null ? sessionId : fromAccount);
        // Direction In and status success replace the outgoing and sending defaults set by
        // newMessage.
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        message.setTime(time);
        message.setAttachment(attachment);
        return message;
    }
}
