/*
 * Models a bot request template holding one text label, filled from the "label" attribute;
 * getTemplate turns it into a JSON object with the label and the template id, and copying the
 * message returns the label itself.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import android.content.Context;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.BotRequestTemplateBase;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import org.json.JSONObject;

@TmpId("qiyu_template_text")
public class TextRequestTemplate extends BotRequestTemplateBase implements CopyableAttachment {

    @AttachTag("label")
    private String label;

    @Override
    public JSONObject getTemplate() {
        JSONObject contentJson = new JSONObject();
        JSONHelper.put(contentJson, "label", label);
        // The id comes from getTmpId, so the JSON names the template type next to its label.
        JSONHelper.put(contentJson, "id", getTmpId());
        return contentJson;
    }

    @Override
    public String getCopyText(Context context) {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
