package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 6: the server closed the session of exchange (the shop, or the SDK's own account when
 * empty); SessionManager forgets it.
 */
@CmdId(6)
public class SessionCloseAttachment extends YsfAttachmentBase {

    @AttachTag("exchange")
    private String exchange;

    @AttachTag("sessionid")
    private long sessionId;

    @AttachTag("closetype")
    private int closeType;

    @AttachTag("message")
    private String message;

    public String getExchange() {
        return exchange;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getMessage() {
        return message;
    }
}
