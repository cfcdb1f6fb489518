/*
 * Holds one user-sent text message with its send state, optional dislike reason, message id,
 * chosen flow node and failure click type. The constructor sets all six fields, and plain getters
 * and setters read and write each one with no checks. FennoVikHistoryDataManager casts stored
 * history entries of type 3 to this class when it rebuilds user text items.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

/**
 * 纯文本类型
 *
 */
public class UserTextModel extends BaseModel {
    public String text;//用户发出内容
    public boolean sendFailed;//用户发出状态
    public FeedbackDownVoteReasonVO feedback;//点踩原因
    public String msgId;//消息体id
    public KefuFlowNodeVO kefuFlowNode;//点选
    /**
     * Holds a UserTextFailedClickType code, for example 0 for a common failure; it is a plain int
     * with no range check.
     */
    public int failedClickType;//失败点击类型

    /**
     * Nothing is validated or copied here, so the object arguments are stored as given, null
     * included.
     */
    public UserTextModel(String text, boolean sendFailed, FeedbackDownVoteReasonVO feedback, String msgId, KefuFlowNodeVO kefuFlowNode, int failedClickType) {
        this.text = text;
        this.sendFailed = sendFailed;
        this.feedback = feedback;
        this.msgId = msgId;
        this.kefuFlowNode = kefuFlowNode;
        this.failedClickType = failedClickType;
    }

    public int getFailedClickType() {
        return failedClickType;
    }

    public void setFailedClickType(int failedClickType) {
        this.failedClickType = failedClickType;
    }

    public FeedbackDownVoteReasonVO getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackDownVoteReasonVO feedback) {
        this.feedback = feedback;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public KefuFlowNodeVO getKefuFlowNode() {
        return kefuFlowNode;
    }

    public void setKefuFlowNode(KefuFlowNodeVO kefuFlowNode) {
        this.kefuFlowNode = kefuFlowNode;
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
