/*
 * Converts chat messages into display text, message types and numeric codes, and keeps the stored
 * recent-contact list in step with sent and received messages. All four recent-contact update
 * methods go through updateRecentDatabase, which builds a record with recentFromIMMessage (whose
 * text comes from getMsgShowText), merges the stored record's unread count and tag, and saves it
 * through MsgDBHelper. The other helpers are stateless mappings between type strings, session
 * types, integers and codes.
 */
package com.qiyukf.nimlib.session;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;

public class MsgHelper {

    /**
     * Text, notification and tip messages show their raw content. Other kinds use the attachment's
     * own text, but fall back to the raw content when there is no attachment or no application
     * context. An empty attachment text becomes a generic resource string, and a product
     * attachment with non-empty text is replaced by a fixed "sent" resource string.
     */
    public static String getMsgShowText(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.notification || message.getMsgType() == MsgTypeEnum.tips) {
            return message.getContent();
        }
        Context context = SDKCache.getContext();
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null || context == null) {
            return message.getContent();
        }
        String content = attachment.getContent(context);
        if (TextUtils.isEmpty(content)) {
            content = context.getString(R.string.ysf_msg_notify_custom_default);
        } else if (attachment instanceof ProductAttachment) {
            content = context.getString(R.string.ysf_msg_notify_custom_send);
        }
        return content;
    }

    /**
     * A null type maps to text, and any unrecognised string maps to custom, so "workflow" and
     * "zzz" both give custom.
     */
    public static MsgTypeEnum msgTypeFromQiyu(String type) {
        if (type == null) {
            return MsgTypeEnum.text;
        }
        switch (type) {
            case "text":
                return MsgTypeEnum.text;
            case "image":
                return MsgTypeEnum.image;
            case "audio":
                return MsgTypeEnum.audio;
            case "video":
                return MsgTypeEnum.video;
            case "ainvalid":
            case "cnotify":
                return MsgTypeEnum.notification;
            case "tip":
                return MsgTypeEnum.tips;
            case "custom":
            case "qa":
            case "gfw":
            case "workflow":
            case "richtext":
                return MsgTypeEnum.custom;
            case "file":
                return MsgTypeEnum.file;
            default:
                return MsgTypeEnum.custom;
        }
    }

    /**
     * Copies the message fields and its display text into a new record. Unread count and tag are
     * left for the caller to set.
     */
    private static RecentContactImpl recentFromIMMessage(IMMessageImpl imMessage) {
        RecentContactImpl recent = new RecentContactImpl();
        recent.setContactId(imMessage.getSessionId());
        recent.setFromAccount(imMessage.getFromAccount());
        recent.setRecentMessageId(imMessage.getUuid());
        recent.setContent(getMsgShowText(imMessage));
        recent.setSessionType(imMessage.getSessionType());
        recent.setTime(imMessage.getTime());
        recent.setMsgStatus(imMessage.getStatus());
        recent.setTypeOfMsg(imMessage.getMsgTypeInner());
        recent.setAttachStr(imMessage.getAttachStr(false));
        return recent;
    }

    /**
     * Stores a placeholder record for the session with empty message id, content and attachment,
     * time 0, success status and no unread messages, then returns it.
     */
    public static RecentContactImpl saveEmptyRecentContact(String sessionId, SessionTypeEnum sessionType) {
        RecentContactImpl recent = new RecentContactImpl();
        recent.setContactId(sessionId);
        recent.setRecentMessageId("");
        recent.setContent("");
        recent.setSessionType(sessionType);
        recent.setTime(0L);
        recent.setMsgStatus(MsgStatusEnum.success);
        recent.setAttachStr("");
        recent.setUnreadCount(0);
        MsgDBHelper.saveRecent(recent);
        return recent;
    }

    /**
     * Team gives 101, Ysf gives 102, and P2P gives 100. Any other session type is logged and also
     * falls back to 100.
     */
    public static int systemMsgToType(SessionTypeEnum sessionType) {
        int type;
        switch (sessionType) {
            case P2P:
                type = 100;
                break;

            case Team:
                type = 101;
                break;

            case Ysf:
                type = 102;
                break;

            default:
                NimLog.i("SYSMSG", "unknown session type to system msg type");
                type = 100;
                break;
        }

        return type;
    }

    /**
     * Only Team gives 1. P2P, Ysf and any unknown session type all give 0.
     */
    public static int talkToType(SessionTypeEnum sessionType) {
        int type;
        switch (sessionType) {
            case P2P:
                type = 0;
                break;

            case Team:
                type = 1;
                break;

            case Ysf:
                type = 0;
                break;

            default:
                NimLog.i("SYSMSG", "unknown session type to system msg type");
                type = 0;
                break;
        }
        return type;
    }

    /**
     * Scans the constants in declaration order, so the first constant with a matching value wins.
     * Returns undef when none matches.
     */
    public static MsgTypeEnum typeOfValue(int value) {
        MsgTypeEnum[] values = MsgTypeEnum.values();

        for (MsgTypeEnum t : values) {
            if (t.getValue() == value) {
                return t;
            }
        }
        return MsgTypeEnum.undef;
    }

    /**
     * Keeps the message's own status and adds no unread messages.
     */
    public static RecentContactImpl updateRecentContact(IMMessageImpl imMessage) {
        return updateRecentDatabase(imMessage, imMessage.getStatus(), 0);
    }

    /**
     * Returns null without touching the database when the session id is empty. When a stored
     * record exists, its tag is carried over, and an incoming message adds the given count to the
     * stored one: stored 3 plus 1 gives 4. An outgoing message leaves the new record's unread
     * count unset. With no stored record, the given count is used as is.
     */
    private static RecentContactImpl updateRecentDatabase(IMMessageImpl imMessage, MsgStatusEnum status, int unreadCount) {
        String sessionId = imMessage.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        RecentContactImpl recent = recentFromIMMessage(imMessage);
        recent.setMsgStatus(status);
        RecentContactImpl last = MsgDBHelper.queryRecentContact(sessionId, imMessage.getSessionType());
        if (last != null) {
            if (imMessage.getDirect() == MsgDirectionEnum.In) {
                recent.setUnreadCount(unreadCount + last.getUnreadCount());
            }
            recent.setTag(last.getTag());
        } else {
            recent.setUnreadCount(unreadCount);
        }
        MsgDBHelper.saveRecent(recent);
        return recent;
    }

    public static RecentContactImpl updateRecentContact(IMMessageImpl imMessage, int unreadCount) {
        return updateRecentDatabase(imMessage, imMessage.getStatus(), unreadCount);
    }

    /**
     * Joins the type and account with an underscore: type 1 and "abc" give "1_abc".
     */
    public static String makeChattingAccount(String talkerAccid, int talkerType) {
        return talkerType + "_" + talkerAccid;
    }

    /**
     * Saves the record with status fail whatever the message's own status is, adding no unread
     * messages.
     */
    public static RecentContactImpl updateRecentForSend(IMMessageImpl imMessage) {
        return updateRecentDatabase(imMessage, MsgStatusEnum.fail, 0);
    }
}
