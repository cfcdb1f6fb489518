/*
 * Serializes a bot mixed-reply request into JSON. getTemplate starts from the caller-supplied json
 * object when one is set, otherwise from a new one, and adds only the template id and the label.
 * Type, target and params are held as tagged fields but are not written by getTemplate.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api2.msg.attachment.bot.request.BotRequestTemplateBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.Tags;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

import org.json.JSONObject;

@TmpId(TmpIds.QIYU_TEMPLATE_MIXREPLY)
public class MixReplyRequestTemplate extends BotRequestTemplateBase {

    @AttachTag("label")
    public String label;

    @AttachTag(Tags.TYPE)
    public String type;

    @AttachTag("target")
    public String target;

    @AttachTag("params")
    public String params;

    /**
     * Transient, so Java serialization skips it, and it has no AttachTag, unlike the four fields
     * above.
     */
    public transient JSONObject json;

    @Override
    public JSONObject getTemplate() {
        // When json is set, the id and label are written into that same object, so the caller's
        // object is changed and returned rather than copied.
        JSONObject json = this.json;
        if (json == null) {
            json = new JSONObject();
        }
        JSONHelper.put(json, Tags.ID, getTmpId());
        JSONHelper.put(json, "label", getLabel());

        return json;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
