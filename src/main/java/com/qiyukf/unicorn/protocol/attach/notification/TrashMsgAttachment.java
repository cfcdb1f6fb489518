/*
 * Describes a message flagged by content auditing, command 43, with the audit result and the words
 * that triggered it. When type is 1, the content tag is itself a JSON object whose content field
 * holds HTML, which getContent turns into single-line text. Other types return the content tag
 * unchanged. The no-argument getContent always returns the raw tag.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.util.HtmlEx;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(43)
public class TrashMsgAttachment extends YsfAttachmentBase {
    /**
     * 类型：1表示html
     */
    @AttachTag("type")
    private int type;
    /**
     * HTML内容
     */
    @AttachTag("content")
    private String content;
    /**
     * 审核结果
     */
    @AttachTag("auditResult")
    private int auditResult;
    /**
     * 触发了关键字的数组
     */
    @AttachTag("trashWords")
    private transient JSONArray trashWords;

    @Override
    public String getContent(Context context) {
        if (type == 1) {
            // A missing or empty inner content field becomes an empty string before HTML
            // conversion. Because the result then passes through replace, this branch never yields
            // null.
            JSONObject htmlJson = JSONHelper.parse(content);
            String text = JSONHelper.getString(htmlJson, "content");
            return HtmlEx.getHtmlText(TextUtils.isEmpty(text) ? "" : text).replace("\n", " ");
        }
        return content;
    }

    public String getContent() {
        return content;
    }

    public int getAuditResult() {
        return auditResult;
    }

    public JSONArray getTrashWords() {
        return trashWords;
    }

    public int getType() {
        return type;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }

    public void setType(int type) {
        this.type = type;
    }
}
