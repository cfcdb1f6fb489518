/*
 * Declares five callbacks, one each for clicks on a FAQ entry, a common flow node, a selector flow
 * node, the manual record action and a downvote feedback reason.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;
import com.netease.libs.neimodel.fennovik.KefuFaqVO;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

public interface IKefuClickListener {
    void faqClick(KefuFaqVO faqVO);

    void flowClickCommon(KefuFlowNodeVO flowNode);

    void flowClickSelector(KefuFlowNodeVO flowNode);

    void recordManualClick();

    void feedback(FeedbackDownVoteReasonVO reasonVO);
}
