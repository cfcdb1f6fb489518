/*
 * Request attachment with command id 58 that describes text being typed in a session: the draft
 * content, an edit time and a sending rate.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(58)
public class TypingAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    public long sessionId;

    /**
     * Defaults to "text" and has no setter, so every instance reports that type unless the public
     * field is assigned directly.
     */
    @AttachTag("msgType")
    public String msgType = "text";

    @AttachTag("content")
    public String content;

    @AttachTag("sendingRate")
    public String sendingRate;

    @AttachTag("editTime")
    public long editTime;


    public void setContent(String content) {
        this.content = content;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    /**
     * Stored as a string, e.g. 2.5f becomes "2.5" and 3f becomes "3.0".
     */
    public void setSendingRate(float sendingRate) {
        this.sendingRate = String.valueOf(sendingRate);
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
