/*
 * Base for bot template attachments. The template id comes from a TmpId annotation on the concrete
 * subclass, and JSON output is delegated to a wrapped raw attachment that must be set first.
 */
package com.qiyukf.unicorn.api2.msg.attachment.bot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

public abstract class BotTemplateBase extends YsfAttachment {

    private YsfAttachmentBase attachment;

    /**
     * 获取模板ID
     */
    public final String getTmpId() {
        // getClass() returns the runtime subclass, so each subclass reports its own annotation; a
        // subclass without TmpId yields null.
        TmpId annotation = getClass().getAnnotation(TmpId.class);
        return annotation != null ? annotation.value() : null;
    }

    /**
     * 获取原始附件数据
     */
    public YsfAttachmentBase getAttachment() {
        return attachment;
    }

    public void setAttachment(YsfAttachmentBase attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toJson(boolean send) {
        // Serialization is delegated entirely to the wrapped attachment, so calling this before
        // setAttachment throws a NullPointerException.
        return attachment.toJson(send);
    }
}
