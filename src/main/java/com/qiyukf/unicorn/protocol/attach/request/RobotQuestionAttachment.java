/*
 * Request attachment with command id 63 that records a robot question: its numeric id, its text
 * and a client message id, all set and read through plain accessors. It also implements
 * CopyableAttachment, so the question text can be offered for copying.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(63)
public class RobotQuestionAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @AttachTag("questionid")
    public long questionId;

    @AttachTag("question")
    public String question;

    @AttachTag("questionMsgidClient")
    public String questionMsgidClient;

    @Override
    public String getCopyText(Context context) {
        return question;
    }


    public String getQuestion() {
        return question;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionMsgidClient() {
        return questionMsgidClient;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMsgidClient(String questionMsgidClient) {
        this.questionMsgidClient = questionMsgidClient;
    }
}
