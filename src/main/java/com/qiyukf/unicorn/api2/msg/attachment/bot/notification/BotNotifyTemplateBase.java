package com.qiyukf.unicorn.api2.msg.attachment.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.BotTemplateBase;

/**
 * A bot template the server sends (a BotNotifyAttachment's template).
 */
public abstract class BotNotifyTemplateBase extends BotTemplateBase {
}
