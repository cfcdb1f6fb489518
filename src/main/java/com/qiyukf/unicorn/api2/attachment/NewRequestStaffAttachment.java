package com.qiyukf.unicorn.api2.attachment;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 1: a request for a human staff.
 */
@CmdId(1)
public class NewRequestStaffAttachment extends YsfAttachmentBase {
}
