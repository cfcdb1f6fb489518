/*
 * Carries a notification with a list of bot actions under the key bot and a session id under
 * sessionid. Only the session id has a setter, so callers can overwrite it while the action list
 * is only read.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.BotAction;

import java.util.List;

@CmdId(211)
public class ServiceProphetAttachment extends YsfAttachmentBase {

    @AttachTag("bot")
    public List<BotAction> botActionList;

    @AttachTag("sessionid")
    public long sessionId;

    public List<BotAction> getBotActionList() {
        return botActionList;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
