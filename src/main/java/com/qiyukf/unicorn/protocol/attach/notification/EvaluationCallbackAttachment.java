/*
 * Holds the reply to an evaluation under command 55: the session it concerns, a description, and
 * an integer result code read from "body", with getters for the session and the code.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(55)
public class EvaluationCallbackAttachment extends YsfAttachmentBase {
    public static final int EVALUATION_ALREADY = 411;
    public static final int EVALUATION_OVERTIME = 412;
    public static final int EVALUATION_ALLOW = 413;
    public static final int EVALUATION_NOT_ALLOW = 414;

    @AttachTag("sessionid")
    private long sessionid;

    @AttachTag("desc")
    private String desc;

    @AttachTag("body")
    private int body;

    public int getBody() {
        return body;
    }

    public long getSessionid() {
        return sessionid;
    }
}
