package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 113: turns push delivery on or off.
 */
@CmdId(113)
public class TogglePushAttachment extends YsfAttachmentBase {
}
