package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 2: the server tells which staff the session is assigned to.
 */
@CmdId(2)
public class AssignStaffAttachment extends YsfAttachmentBase {
}
