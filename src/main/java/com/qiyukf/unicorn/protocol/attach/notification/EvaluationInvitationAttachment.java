/*
 * Carries an evaluation invitation under command 50, giving the session id and whether the
 * evaluation should pop up on its own.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(50)
public class EvaluationInvitationAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    private long sessionId;
    @AttachTag("evaluation_auto_popup")
    private int evaluationAutoPopup;

    public long getSessionId() {
        return sessionId;
    }

    public boolean isEvaluationAutoPopup() {
        // Only the value 1 counts as auto popup; 0 or any other number gives false.
        return evaluationAutoPopup == 1;
    }

}
