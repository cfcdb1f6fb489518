package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 15: the user's place in the staff queue.
 */
@CmdId(15)
public class QueueStatusAttachment extends YsfAttachmentBase {
}
