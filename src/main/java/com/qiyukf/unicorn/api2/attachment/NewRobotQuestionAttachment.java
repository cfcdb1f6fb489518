/*
 * Holds a robot question as tagged fields under command id 63, with plain accessors that store and
 * return values with no checks. As a CopyableAttachment it offers only the question text for
 * copying, leaving the ids, ext, type and scheme URL out.
 */
package com.qiyukf.unicorn.api2.attachment;

import android.content.Context;

import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(63)
public class NewRobotQuestionAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @AttachTag("question")
    private String question;

    /**
     * This tag differs from the one on newQuestionId only in letter case ("questionid" against
     * "questionId"), so the two longs are separate fields; set or read the one whose tag matches.
     */
    @AttachTag("questionid")
    private long questionId;

    @AttachTag("questionMsgidClient")
    private String questionMsgidClient;

    @AttachTag("ext")
    private String ext;

    @AttachTag("questionId")
    private long newQuestionId;

    /**
     * An int, so it reads as 0 until set.
     */
    @AttachTag("type")
    private int type;

    @AttachTag("schemeUrl")
    private String schemeUrl;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionMsgidClient() {
        return questionMsgidClient;
    }

    public void setQuestionMsgidClient(String questionMsgidClient) {
        this.questionMsgidClient = questionMsgidClient;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getNewQuestionId() {
        return newQuestionId;
    }

    public void setNewQuestionId(long newQuestionId) {
        this.newQuestionId = newQuestionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    @Override
    public String getCopyText(Context context) {
        // Returns the question field as is and ignores context; gives null if no question was ever
        // set.
        return question;
    }

}
