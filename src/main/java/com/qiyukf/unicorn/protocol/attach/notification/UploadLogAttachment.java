package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 163: the server asks the client to upload its log.
 */
@CmdId(163)
public class UploadLogAttachment extends YsfAttachmentBase {
}
