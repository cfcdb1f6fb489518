package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 500: the state of a message the user sent.
 */
@CmdId(500)
public class SendMessageStateAttachment extends YsfAttachmentBase {
}
