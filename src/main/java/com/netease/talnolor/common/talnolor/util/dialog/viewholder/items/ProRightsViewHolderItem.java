/*
 * Wraps one SpmcPrivilegeItemVO as an item of view type PRO_RIGHTS_ITEMS. SuperMemRightsItem
 * carries the same VO type under SUPER_MEM_RIGHTS_VIEWHOLDER instead.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;

public class ProRightsViewHolderItem implements ItemModel<SpmcPrivilegeItemVO> {

    private SpmcPrivilegeItemVO model;

    public ProRightsViewHolderItem(SpmcPrivilegeItemVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.PRO_RIGHTS_ITEMS;
    }

    @Override
    public SpmcPrivilegeItemVO getDataModel() {
        return model;
    }

    /**
     * A null model gives id 0; otherwise the id is the VO's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
