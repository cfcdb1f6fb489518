package com.netease.libs.aicustomer.ui.view.flownodesview;

import common.adapter.ItemModel;
import com.netease.libs.neimodel.fennovik.KefuFlowNodeVO;

/**
 * One flow node of the strip (view type 0, KfFlowNodeViewHolder), which reads the node back through
 * getDataModel.
 */
public class KfFlowNodeViewHolderItem implements ItemModel<KefuFlowNodeVO> {

    private final KefuFlowNodeVO mFlowNode;

    public KfFlowNodeViewHolderItem(KefuFlowNodeVO flowNode) {
        mFlowNode = flowNode;
    }

    @Override
    public KefuFlowNodeVO getDataModel() {
        return mFlowNode;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
