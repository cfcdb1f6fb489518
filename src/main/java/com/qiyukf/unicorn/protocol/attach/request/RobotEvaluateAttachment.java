/*
 * Request, command 64, that sends an evaluation score for the message identified by its
 * client-side id. Both values are filled through the setters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(64)
public class RobotEvaluateAttachment extends YsfAttachmentBase {
    @AttachTag("evaluation")
    private int evaluation;

    @AttachTag("msgIdClient")
    private String msgIdClient;

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
