/*
 * A bot text answer whose only value is its label. The label is filled from the "label" key or set
 * with setLabel. The same label is returned as the shown content and as the copied text.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.content.Context;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

/**
 * Bound to template id "qiyu_template_text": a plain text answer of the bot (also made from a
 * type "01" notice).
 */
@TmpId(TmpIds.QIYU_TEMPLATE_TEXT)
public class TextNotifyTemplate extends BotNotifyTemplateBase implements CopyableAttachment {

    @AttachTag("label")
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns null when the answer has no label.
     */
    @Override
    public String getContent(Context context) {
        return label;
    }

    @Override
    public String getCopyText(Context context) {
        // Returns the same string as getContent, so what the user copies matches what is shown.
        return label;
    }
}
