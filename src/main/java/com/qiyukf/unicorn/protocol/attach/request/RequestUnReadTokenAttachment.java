package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 700: asks for the token of the unread-message receipt.
 */
@CmdId(700)
public class RequestUnReadTokenAttachment extends YsfAttachmentBase {
}
