/*
 * Message attachment registered under command id 801. Each field is tagged with the attachment key
 * it maps to, and the fields hold a button type, a session id and two time values. Plain getters
 * and setters expose them, with no checks or logic.
 */
package com.qiyukf.unicorn.api2.attachment;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(801)
public class ButtonAttachment extends YsfAttachmentBase {

    /**
     * Public static int holding 1, the type value whose name marks a human staff button; getType
     * can be compared against it.
     */
    public static int TYPE_HUMAN_STAFF = 1;

    @AttachTag("type")
    private int type;

    @AttachTag("sessionId")
    private long sessionId;

    @AttachTag("timeEffective")
    private long timeEffective;

    @AttachTag("timeEnd")
    private long timeEnd;

    public long getSessionId() {
        return sessionId;
    }

    public long getTimeEffective() {
        return timeEffective;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public int getType() {
        return type;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimeEffective(long timeEffective) {
        this.timeEffective = timeEffective;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setType(int type) {
        this.type = type;
    }

}
