/*
 * Builds one clickable blue text row for each link that has a description, with an 8dp spacer
 * between rows. Each row's click handler keeps its own link and the listener captured at build
 * time.
 */
package com.netease.libs.aicustomer.ui.view.builder;

import android.view.View;
import android.widget.TextView;

import router.SchemeRouter;
import com.netease.libs.aicustomer.ui.viewholder.IKefuClickListener;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;
import com.netease.libs.neimodel.fennovik.KefuLinkVO;

import java.util.List;

/**
 * Type 3, links: one blue row per KefuLinkVO. A tap opens linkUrl through SchemeRouter; a link that
 * hands over to a human agent (manual) is first reported through recordManualClick.
 */
public class ViewBuilder3 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        for (final KefuLinkVO link : contentList(KefuLinkVO.class)) {
            // A link without text is skipped entirely, so it adds no spacer either.
            if (isEmpty(link.linkDesc)) {
                continue;
            }
            // Spacers go only between rows: with out empty on entry, three links give row, spacer,
            // row, spacer, row.
            if (!out.isEmpty()) {
                out.add(obtainSpace(ViewFactory.SPACE_VIEW_8DP_POOL, 8));
            }
            final TextView textView = obtainTextView(ViewFactory.BLUE_TEXT_CONTAINER_POOL, blueColor());
            textView.setText(link.linkDesc);
            final IKefuClickListener clickListener = mClickListener;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The manual click is recorded before routing, and a link without a URL still
                    // records it.
                    if (link.manual && clickListener != null) {
                        clickListener.recordManualClick();
                    }
                    if (!isEmpty(link.linkUrl)) {
                        SchemeRouter.route(v.getContext(), link.linkUrl);
                    }
                }
            });
            out.add(textView);
        }
    }
}
