package com.qiyukf.nimlib.sdk.msg.attachment;

import android.content.Context;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

/**
 * A notice shown in the message list (such as a team change); its JSON is kept as it came.
 */
public class NotificationAttachment implements MsgAttachment {

    private final String json;

    public NotificationAttachment(String json) {
        this.json = json;
    }

    @Override
    public String toJson(boolean send) {
        return json;
    }

    @Override
    public boolean countToUnread() {
        return false;
    }

    @Override
    public String getContent(Context context) {
        return null;
    }
}
