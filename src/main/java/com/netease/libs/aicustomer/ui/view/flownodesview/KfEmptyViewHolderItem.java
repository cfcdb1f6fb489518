package com.netease.libs.aicustomer.ui.view.flownodesview;

import common.adapter.ItemModel;

/**
 * The empty end padding of the flow node strip (view type 1, KfEmptyViewHolder). It carries no data.
 */
public class KfEmptyViewHolderItem implements ItemModel<Object> {

    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
