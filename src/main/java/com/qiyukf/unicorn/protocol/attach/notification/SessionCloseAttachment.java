package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 6: the server closed the session.
 */
@CmdId(6)
public class SessionCloseAttachment extends YsfAttachmentBase {
}
