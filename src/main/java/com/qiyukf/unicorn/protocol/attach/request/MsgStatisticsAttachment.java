/*
 * Request attachment with command id 135 holding a message session id and an integer status.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(135)
public class MsgStatisticsAttachment extends YsfAttachmentBase {

    @AttachTag("msgSessionId")
    public String msgSessionId;

    @AttachTag("status")
    public int status;

    /**
     * Declaring this constructor removes the implicit no-argument one, so callers must supply both
     * values up front.
     */
    public MsgStatisticsAttachment(String msgSessionId, int status) {
        this.msgSessionId = msgSessionId;
        this.status = status;
    }

}
