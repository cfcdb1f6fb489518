/*
 * Wraps one SpmcPrivilegeItemVO as an item model of view type 17 and returns it as the data model.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;

import common.adapter.ItemModel;

public class ProRightsViewHolderItem implements ItemModel<SpmcPrivilegeItemVO> {
    public SpmcPrivilegeItemVO model;

    public ProRightsViewHolderItem(SpmcPrivilegeItemVO model) {
        this.model = model;
    }

    /**
     * Falls back to 0 for a null model instead of throwing, so all null items share id 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public SpmcPrivilegeItemVO getDataModel() {
        return model;
    }
}
