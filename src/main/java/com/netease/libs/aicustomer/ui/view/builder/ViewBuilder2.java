/*
 * Turns the element's flow nodes into one full-width KfFlowNodesView and passes node taps from the
 * strip's EventNotifier on to the click listener. The listener is read once while the views are
 * built, so a later change to mClickListener does not reach a strip that was already built. The
 * eventId and position of an event are not used; only its params decide what happens.
 */
package com.netease.libs.aicustomer.ui.view.builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.libs.aicustomer.ui.view.flownodesview.KfFlowNodesView;
import com.netease.libs.aicustomer.ui.viewholder.IKefuClickListener;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

import events.EventNotifier;

import java.util.List;

/**
 * Type 2, flow nodes: a horizontal KfFlowNodesView strip. A tap on a node reports event code 8
 * (node with a selector list) to flowClickSelector and code 7 to flowClickCommon, the codes
 * KfFlowNodeViewHolder sends.
 */
public class ViewBuilder2 extends ViewBuilder {

    @Override
    protected void buildViews(List<View> out) {
        List<KefuFlowNodeVO> nodes = contentList(KefuFlowNodeVO.class);
        // No nodes means no view at all, so out is left as it was.
        if (nodes.isEmpty()) {
            return;
        }
        KfFlowNodesView nodesView = new KfFlowNodesView(mContext);
        nodesView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Copied to a final local so the anonymous notifier can use it; it keeps the value held at
        // build time.
        final IKefuClickListener clickListener = mClickListener;
        nodesView.setItemListener(new EventNotifier() {
            @Override
            public boolean onEventNotify(String eventId, View sourceView, int position, Object... param) {
                // An event that lacks an Integer code followed by a KefuFlowNodeVO is declined by
                // returning false, and so is any event while no listener is set.
                if (clickListener == null || param == null || param.length < 2
                        || !(param[0] instanceof Integer) || !(param[1] instanceof KefuFlowNodeVO)) {
                    return false;
                }
                KefuFlowNodeVO node = (KefuFlowNodeVO) param[1];
                // For example, params {8, node} go to flowClickSelector, while {7, node} or any
                // other code go to flowClickCommon.
                if ((Integer) param[0] == 8) {
                    clickListener.flowClickSelector(node);
                } else {
                    clickListener.flowClickCommon(node);
                }
                return true;
            }
        });
        nodesView.bindData(nodes);
        out.add(nodesView);
    }
}
