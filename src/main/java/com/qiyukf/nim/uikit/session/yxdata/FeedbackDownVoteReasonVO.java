/*
 * Pairs a feedback reason id with its description text, and holds nothing else.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class FeedbackDownVoteReasonVO extends YXBaseModel {

    /**
     * 反馈原因描述
     */
    public String reasonDesc;

    /**
     * 反馈原因id
     */
    public String reasonId;
}
