package com.qiyukf.unicorn.protocol.attach.bot;

import com.qiyukf.unicorn.api2.msg.attachment.bot.BotRequestAttachment;
import com.qiyukf.unicorn.api2.msg.attachment.bot.BotTemplateBase;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

/**
 * Command 205: the bot's answer to a RequestNotificationAttachment (204), such as the next page of
 * a list, as a template.
 */
@CmdId(205)
public class NotifyNotificationAttachment extends YsfAttachmentBase {

    @AttachTag("template")
    private JSONObject templateJson;

    private transient BotTemplateBase template;

    @Override
    public void afterParse(JSONObject jsonObject) {
        BotRequestAttachment request = new BotRequestAttachment();
        request.setTemplate(templateJson);
        template = BotTemplateParser.getInstance().parseRequest(request);
    }

    /**
     * The parsed template, or null when its id is not known.
     */
    public BotTemplateBase getTemplate() {
        return template;
    }
}
