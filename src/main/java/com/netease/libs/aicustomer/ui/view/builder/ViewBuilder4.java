/*
 * Lists FAQ questions under a divider. The first question that has text adds the grey line, and
 * every question with text gets a 12dp spacer above its row. A list that holds only empty
 * questions therefore adds nothing, not even the divider.
 */
package com.netease.libs.aicustomer.ui.view.builder;

import android.view.View;
import android.widget.TextView;

import com.netease.libs.aicustomer.ui.viewholder.IKefuClickListener;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.neimodel.fennovik.KefuFaqVO;

import java.util.List;

/**
 * Type 4, FAQ questions: a thin line, then one blue row per KefuFaqVO; a tap sends the question
 * through faqClick.
 */
public class ViewBuilder4 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        List<KefuFaqVO> faqs = contentList(KefuFaqVO.class);
        for (final KefuFaqVO faq : faqs) {
            if (isEmpty(faq.faqDesc)) {
                continue;
            }
            // Testing out rather than the loop index puts the divider above the first question
            // that has text, even when earlier ones were skipped.
            if (out.isEmpty()) {
                View line = obtainSpace(ViewFactory.DECORATION_VIEW_1PX_POOL, 0);
                line.setBackgroundColor(0xFFEEEEEE);
                out.add(line);
            }
            // Here the spacer also sits between the divider and the first row.
            out.add(obtainSpace(ViewFactory.SPACE_VIEW_12DP_POOL, 12));
            TextView textView = obtainTextView(ViewFactory.BLUE_TEXT_CONTAINER_POOL, blueColor());
            textView.setText(faq.faqDesc);
            final IKefuClickListener clickListener = mClickListener;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The whole KefuFaqVO is passed on, not just its text.
                        clickListener.faqClick(faq);
                    }
                }
            });
            out.add(textView);
        }
    }
}
