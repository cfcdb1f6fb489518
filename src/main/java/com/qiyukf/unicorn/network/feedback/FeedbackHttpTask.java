/*
 * Builds a request that sends a user's feedback on one chat message to the feedback endpoint. The
 * session id, message id, step, result and down-vote reason go into the body map, and a header
 * declares the body as JSON. The base task maps the response to FeedbackModel.
 */
package com.qiyukf.unicorn.network.feedback;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.qiyukf.nim.uikit.session.yxdata.FeedbackModel;
import com.qiyukf.yxbiz.neimodel.fennovik.FeedbackDownVoteReasonVO;

public class FeedbackHttpTask extends BaseWzpCommonRequestTask {
    public FeedbackHttpTask(String chatSessionId, String msgId, int feedbackStep, int feedbackResult, FeedbackDownVoteReasonVO downVoteReason) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("chatSessionId", chatSessionId);
        mBodyMap.put("msgId", msgId);
        mBodyMap.put("feedbackStep", feedbackStep);
        mBodyMap.put("feedbackResult", feedbackResult);
        mBodyMap.put("downVoteReason", downVoteReason);

    }

    @Override
    public String getApi() {
        return "/xhr/kefu/confidant/chat/feedback.json";
    }

    @Override
    public Class getModelClass() {
        return FeedbackModel.class;
    }
}
