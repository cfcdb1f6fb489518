/*
 * Request attachment with command id 27 holding a client message id and a session id, both
 * strings, read and written through plain accessors.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(27)
public class RequestMsgWithdrawalAttachment extends YsfAttachmentBase {

    public String msgidClient;

    /**
     * Kept as a String here, while other attachments in this package store the session id as a
     * long.
     */
    public String sessionid;

    public String getMsgidClient() {
        return msgidClient;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
