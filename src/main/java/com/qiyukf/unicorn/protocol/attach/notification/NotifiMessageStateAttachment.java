package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 9: the staff has read the user's messages.
 */
@CmdId(9)
public class NotifiMessageStateAttachment extends YsfAttachmentBase {
}
