/*
 * Attachment sent under command ID 202 to carry a bot request. Label, type, params and target are
 * plain strings, each tagged with the attachment key of the same name. The template is a JSON
 * object under the "template" key.
 */
package com.qiyukf.unicorn.api2.msg.attachment.bot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

@CmdId(202)
public class BotRequestAttachment extends YsfAttachmentBase {

    @AttachTag("label")
    public String label;

    @AttachTag("type")
    public String type;

    @AttachTag("params")
    public String params;

    @AttachTag("target")
    public String target;

    /**
     * Marked transient, so Java serialization leaves it out even though it carries an attachment
     * tag.
     */
    @AttachTag("template")
    public transient JSONObject template;

    public JSONObject getTemplate() {
        return this.template;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemplate(JSONObject template) {
        this.template = template;
    }

    public void setType(String type) {
        this.type = type;
    }
}
