/*
 * Wraps a SuitHeaderModel as the suit list row with view type 0, distinct from the type 1 sku and
 * item rows and the type 2 plus rows.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.goods.SuitHeaderModel;

public class SuitHeaderViewHolderItem implements ItemModel<SuitHeaderModel> {

    private SuitHeaderModel headerModel;

    @Override
    public SuitHeaderModel getDataModel() {
        return headerModel;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public int getId() {
        // A null header model makes this throw.
        return headerModel.hashCode();
    }

    public SuitHeaderViewHolderItem(SuitHeaderModel headerModel) {
        this.headerModel = headerModel;
    }
}
