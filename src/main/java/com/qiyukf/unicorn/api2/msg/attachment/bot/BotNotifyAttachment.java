package com.qiyukf.unicorn.api2.msg.attachment.bot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 203: a bot answer; type "01" carries plain text, "11" a template as JSON text.
 */
@CmdId(203)
public class BotNotifyAttachment extends YsfAttachmentBase {

    @AttachTag("type")
    private String type;

    @AttachTag("template")
    private String template;

    public String getType() {
        return type;
    }

    public String getTemplate() {
        return template;
    }
}
