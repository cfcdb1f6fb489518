/*
 * Describes a message withdrawal notice under command id 28. It holds a result code, a timestamp,
 * a message, the client message id, the session id and the withdrawal text, and each value has a
 * getter and a setter.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 撤回消息attachment
 */

@CmdId(28)
public class NotifyMsgWithdrawalAttachment extends YsfAttachmentBase {

    @AttachTag("result")
    public int result;

    /**
     * Stored as an int, so it can only hold values up to 2147483647.
     */
    @AttachTag("timestamp")
    public int timestamp;

    @AttachTag("message")
    public String message;

    @AttachTag("msgidClient")
    public String msgidClient;

    /**
     * The session id is a String here, while FaqResponseAttachment keeps its session id as a long.
     */
    @AttachTag("sessionid")
    public String sessionid;

    /**
     * The key withdrawalmsg is all lowercase, while the field uses camel case.
     */
    @AttachTag("withdrawalmsg")
    public String withdrawalMsg;

    public String getMessage() {
        return message;
    }

    public String getMsgidClient() {
        return msgidClient;
    }

    public int getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getWithdrawalMsg() {
        return withdrawalMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgidClient(String msgidClient) {
        this.msgidClient = msgidClient;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setWithdrawalMsg(String withdrawalMsg) {
        this.withdrawalMsg = withdrawalMsg;
    }

}
