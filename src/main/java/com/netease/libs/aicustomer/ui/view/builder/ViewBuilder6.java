/*
 * Builds one clickable row for each down-vote reason that has a description, with 8dp spacers
 * between rows. Its text views come from the feedback reason pool rather than the blue text pool
 * that the link rows use.
 */
package com.netease.libs.aicustomer.ui.view.builder;

import android.view.View;
import android.widget.TextView;

import com.netease.libs.aicustomer.ui.viewholder.IKefuClickListener;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.neimodel.fennovik.FeedbackDownVoteReasonVO;

import java.util.List;

/**
 * Type 6, reasons for a down vote: one blue row per FeedbackDownVoteReasonVO; a tap sends the
 * reason through feedback.
 */
public class ViewBuilder6 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        for (final FeedbackDownVoteReasonVO reason : contentList(FeedbackDownVoteReasonVO.class)) {
            if (isEmpty(reason.reasonDesc)) {
                continue;
            }
            // Spacers go only between kept rows, so a reason with empty text adds neither a row
            // nor a spacer.
            if (!out.isEmpty()) {
                out.add(obtainSpace(ViewFactory.SPACE_VIEW_8DP_POOL, 8));
            }
            TextView textView = obtainTextView(ViewFactory.FEEDBACK_REASON_VIEW_POOL, blueColor());
            textView.setText(reason.reasonDesc);
            // Captured at build time; with no listener the row still shows, but a tap does
            // nothing.
            final IKefuClickListener clickListener = mClickListener;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.feedback(reason);
                    }
                }
            });
            out.add(textView);
        }
    }
}
