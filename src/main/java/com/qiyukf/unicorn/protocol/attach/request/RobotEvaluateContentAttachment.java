/*
 * Request, command 66, that carries free-text evaluation content, tied to a message by
 * msgIdClient. It uses the same msgIdClient tag as the score request of command 64, and both
 * fields are filled through the setters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(66)
public class RobotEvaluateContentAttachment extends YsfAttachmentBase {
    @AttachTag("evaluation_content")
    private String evaluationContent;

    @AttachTag("msgIdClient")
    private String msgIdClient;

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
