/*
 * Base for message attachments that fill their AttachTag fields from JSON. fromJson runs the
 * reflective parse first and then the afterParse hook, so subclasses can derive extra state from
 * already-populated fields.
 */
package com.qiyukf.unicorn.protocol.attach;

import android.content.Context;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class YsfAttachment implements MsgAttachment {
    public void afterParse(JSONObject jsonObject) {
    }

    @Override // com.qiyukf.unicorn.api.msg.attachment.MsgAttachment
    public boolean countToUnread() {
        return false;
    }

    /**
     * This is final to keep the order fixed: fields are parsed first, then afterParse sees the
     * filled object.
     */
    public final void fromJson(JSONObject jsonObject) {
        AttachObjectParser.parseObject(this, jsonObject);
        afterParse(jsonObject);
    }

    @Override // com.qiyukf.unicorn.api.msg.attachment.MsgAttachment
    public String getContent(Context context) {
        return context.getString(R.string.ysf_msg_notify_custom_default);
    }
}
