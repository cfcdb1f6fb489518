/*
 * Holds a session-timeout notification, command 70, whose sessionid, message and timestamp tags
 * are filled from the attachment data. It counts toward unread messages and shows its message text
 * as its content.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(70)
public class SessionTimeoutAttachment extends YsfAttachmentBase {
    @AttachTag("sessionid")
    private long sessionId;

    @AttachTag("message")
    private String message;

    @AttachTag("timestamp")
    private long timestamp;

    /**
     * Returning true makes this notification count toward the unread total.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    public String getContent(Context context) {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public long getSessionId() {
        return sessionId;
    }
}
