/*
 * Request attachment with command id 24 that pairs a numeric session id with a content string; it
 * is a plain holder whose getters and setters read and write the two tagged fields directly.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(24)
public class FaqRequestAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    public long sessionId;

    @AttachTag("content")
    public String content;


    public String getContent() {
        return content;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
