package com.qiyukf.unicorn.api2.msg.attachment.bot.request;

import com.qiyukf.unicorn.api2.msg.attachment.bot.BotTemplateBase;

import org.json.JSONObject;

/**
 * A bot template the user sends: getTemplate is the JSON of the BotRequestAttachment's template.
 */
public abstract class BotRequestTemplateBase extends BotTemplateBase {

    public abstract JSONObject getTemplate();
}
