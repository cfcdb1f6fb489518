/*
 * Flags outgoing messages that a content audit rejected, and shows that result in the UI.
 * onHitTrashWords takes an audit notice and writes its trash words and audit result into the
 * stored message's JSON extension. If that message is the newest one in its conversation, it also
 * rewrites the recent-contact entry as a failed custom message that carries a TrashMsgAttachment,
 * then notifies observers. getSendMsgTrashTips later reads the same "auditResult" key to choose a
 * failure tip for a message.
 */
package com.qiyukf.unicorn.util;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.nimlib.session.RecentContactImpl;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.protocol.attach.notification.RichTextAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TrashMsgAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TrashWordsAttachment;

import org.json.JSONObject;

public class TrashHelper {
    /**
     * Returns the failure tip only for an outgoing text, image or rich-text message whose
     * extension holds auditResult equal to 1. Any other direction, type or result gives null.
     */
    public static String getSendMsgTrashTips(IMMessage iMMessage) {
        if (iMMessage.getDirect() != MsgDirectionEnum.Out) {
            return null;
        }
        if (iMMessage.getMsgType() != MsgTypeEnum.text && iMMessage.getMsgType() != MsgTypeEnum.image && !(iMMessage.getAttachment() instanceof RichTextAttachment)) {
            return null;
        }
        if (JSONHelper.getInt(iMMessage.getExtension(), "auditResult") == 1) {
            return "消息包含违禁信息，发送失败";
        }
        return null;
    }

    public static void onHitTrashWords(TrashWordsAttachment trashWordsAttachment) {
        if (trashWordsAttachment != null && trashWordsAttachment.valid()) {
            // The notice names the message only by its UUID, so if no local copy exists, nothing
            // is changed.
            IMMessageImpl iMMessageImpl = MsgDBHelper.queryMessageByUuid(trashWordsAttachment.getMsgUuid());
            if (iMMessageImpl == null) {
                return;
            }
            JSONObject extension = iMMessageImpl.getExtension();
            // A message with no extension gets a new object, so the audit keys can still be stored
            // on it.
            if (extension == null) {
                extension = new JSONObject();
            }
            JSONHelper.put(extension, "trashWords", trashWordsAttachment.getTrashWords());
            JSONHelper.put(extension, "auditResult", trashWordsAttachment.getAuditResult());
            iMMessageImpl.setExt(extension.toString());
            NIMClient.getService(MsgService.class).updateMessage(iMMessageImpl, true);
            RecentContactImpl queryRecentContact = MsgDBHelper.queryRecentContact(iMMessageImpl.getSessionId(), iMMessageImpl.getSessionType());
            // The conversation summary is rewritten only when it shows this flagged message,
            // because otherwise it belongs to a later message.
            if (queryRecentContact != null && TextUtils.equals(queryRecentContact.getRecentMessageId(), iMMessageImpl.getUuid())) {
                TrashMsgAttachment trashMsgAttachment = new TrashMsgAttachment();
                // Images get a placeholder label, rich text is stored as its JSON with type 1, and
                // any other message keeps its text content.
                if (iMMessageImpl.getMsgType() == MsgTypeEnum.image) {
                    trashMsgAttachment.setContent("[图片]");
                } else if (iMMessageImpl.getAttachment() instanceof RichTextAttachment) {
                    trashMsgAttachment.setContent(((RichTextAttachment) iMMessageImpl.getAttachment()).toJson(false));
                    trashMsgAttachment.setType(1);
                } else {
                    trashMsgAttachment.setContent(iMMessageImpl.getContent());
                }
                trashMsgAttachment.setTrashWords(trashWordsAttachment.getTrashWords());
                trashMsgAttachment.setAuditResult(trashWordsAttachment.getAuditResult());
                // Storing the entry as a failed custom message makes the list render it from the
                // TrashMsgAttachment and not from the original content.
                queryRecentContact.setTypeOfMsg(MsgTypeEnum.custom.getValue());
                queryRecentContact.setAttachStr(trashMsgAttachment.toJson(false));
                queryRecentContact.setMsgStatus(MsgStatusEnum.fail);
                // The entry is saved first, then observers receive the updated object.
                MsgDBHelper.saveRecent(queryRecentContact);
                NotificationCenter.notifyRecentContact(queryRecentContact);
            }
        }
    }
}
