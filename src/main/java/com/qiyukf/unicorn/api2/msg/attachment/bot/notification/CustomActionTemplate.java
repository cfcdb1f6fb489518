package com.qiyukf.unicorn.api2.msg.attachment.bot.notification;

import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.constant.TmpIds;

/**
 * Bound to template id "custom": an entry the host app defines.
 */
@TmpId(TmpIds.CUSTOM_ACTION)
public class CustomActionTemplate extends BotNotifyTemplateBase {
}
