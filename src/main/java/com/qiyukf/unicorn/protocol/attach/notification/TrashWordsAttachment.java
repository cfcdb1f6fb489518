package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;

/**
 * Command 42: a message the user sent hit the server's blocked words.
 */
@CmdId(42)
public class TrashWordsAttachment extends YsfAttachmentBase {

    @AttachTag("msgIdClient")
    private String msgUuid;

    @AttachTag("trashWords")
    private JSONArray trashWords;

    @AttachTag("auditResult")
    private int auditResult;

    public String getMsgUuid() {
        return msgUuid;
    }

    public JSONArray getTrashWords() {
        return trashWords;
    }

    public int getAuditResult() {
        return auditResult;
    }

    /**
     * Only a notice that names the message it is about can be applied.
     */
    public boolean valid() {
        return !TextUtils.isEmpty(msgUuid);
    }
}
