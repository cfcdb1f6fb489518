/*
 * Attachment tagged with command id 204 that carries two strings, params and target, each bound by
 * AttachTag to the same-named JSON key.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(204)
public class RequestNotificationAttachment extends YsfAttachmentBase {
    @AttachTag("params")
    public String params;

    @AttachTag("target")
    public String target;

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
