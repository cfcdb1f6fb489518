/*
 * Holds one message the user typed, for the user-text chat item. It keeps the text, whether
 * sending failed, an optional down-vote feedback reason, a message id, a flow node and an int
 * failedClickType. All six fields are set through the constructor and can be replaced later with
 * plain setters. Nothing is checked or copied, so any reference field may be null.
 */
package com.netease.libs.aicustomer.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

public class UserTextModel extends BaseModel {
    private String text;
    /**
     * Mutable, so the same model can move between sent and failed after it is built.
     */
    private boolean sendFailed;
    private FeedbackDownVoteReasonVO feedback;
    private String msgId;
    private KefuFlowNodeVO kefuFlowNode;
    /**
     * Stored and returned as given; this class gives its values no meaning.
     */
    private int failedClickType;

    public UserTextModel(String text, boolean sendFailed, FeedbackDownVoteReasonVO feedback, String msgId, KefuFlowNodeVO kefuFlowNode, int failedClickType) {
        this.text = text;
        this.sendFailed = sendFailed;
        this.feedback = feedback;
        this.msgId = msgId;
        this.kefuFlowNode = kefuFlowNode;
        this.failedClickType = failedClickType;
    }

    public KefuFlowNodeVO getKefuFlowNode() {
        return kefuFlowNode;
    }

    public void setKefuFlowNode(KefuFlowNodeVO kefuFlowNode) {
        this.kefuFlowNode = kefuFlowNode;
    }

    public int getFailedClickType() {
        return failedClickType;
    }

    public void setFailedClickType(int failedClickType) {
        this.failedClickType = failedClickType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public FeedbackDownVoteReasonVO getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackDownVoteReasonVO feedback) {
        this.feedback = feedback;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSendFailed() {
        return sendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        this.sendFailed = sendFailed;
    }
}
