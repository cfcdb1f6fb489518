package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 110: reports the device's push token.
 */
@CmdId(110)
public class ReportPushTokenAttachment extends YsfAttachmentBase {
}
