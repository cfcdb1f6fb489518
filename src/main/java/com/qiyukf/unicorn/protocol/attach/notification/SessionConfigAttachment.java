/*
 * Holds a session configuration notification: an integer switch, a sending rate and the session
 * id, each tagged with its key. Getters and setters expose them as they are; here the rate is a
 * float field, and no method interprets the switch value.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(23)
public class SessionConfigAttachment extends YsfAttachmentBase {

    @AttachTag("switch")
    public int configSwitch;

    @AttachTag("sendingRate")
    public float sendingRate;

    @AttachTag("sessionid")
    public long sessionId;

    public int getConfigSwitch() {
        return configSwitch;
    }

    public float getSendingRate() {
        return sendingRate;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setConfigSwitch(int configSwitch) {
        this.configSwitch = configSwitch;
    }

    public void setSendingRate(float sendingRate) {
        this.sendingRate = sendingRate;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
