/*
 * Request attachment tagged with command id 26 that carries a session id and an optional message;
 * getContent turns it into display text, preferring the message and otherwise falling back to a
 * bracketed localized quit-session tip.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(26)
public class CloseSessionAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    public long sessionId;

    @AttachTag("message")
    public String message;

    @Override
    public String getContent(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so either one makes the method return "[" +
        // tip + "]" instead of the message.
        if (!TextUtils.isEmpty(this.message)) {
            return message;
        }

        return "[" + context.getString(R.string.ysf_msg_quit_session_tips) + "]";
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
