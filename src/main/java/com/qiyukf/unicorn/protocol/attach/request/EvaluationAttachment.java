/*
 * Carries a session evaluation as a command-51 attachment. The setters fill in the session, the
 * chosen level, remarks, tags and source before the attachment is sent, and the getters read the
 * same values back when the stored message is shown. Each field is bound by its AttachTag name, so
 * the tag strings are the keys on the wire, and renaming one changes the protocol.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;

import java.util.List;

/**
 * Command 51: the user's evaluation of a session (level, remarks and tags); kept in the message
 * list with the evaluation configuration it was made under.
 */
@CmdId(51)
public class EvaluationAttachment extends YsfAttachmentBase {

    @AttachTag("sessionid")
    private long sessionId;

    @AttachTag("evaluation")
    private int evaluation;

    @AttachTag("remarks")
    private String remarks;

    /**
     * setTagList stores the caller's list as it is, without a copy.
     */
    @AttachTag("tagList")
    private List<String> tagList;

    /**
     * Written only through setFromType; this class has no getter for it.
     */
    @AttachTag("fromType")
    private String fromType;

    /**
     * The evaluation settings the level was chosen under, kept under the evaluation_setting key.
     */
    @AttachTag("evaluation_setting")
    private EvaluationConfig evaluationConfig;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public EvaluationConfig getEvaluationConfig() {
        return evaluationConfig;
    }

    public void setEvaluationConfig(EvaluationConfig evaluationConfig) {
        this.evaluationConfig = evaluationConfig;
    }
}
