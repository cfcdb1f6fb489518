/*
 * Wraps one SpmcPrivilegeItemVO as an item of view type SUPER_MEM_RIGHTS_VIEWHOLDER.
 * ProRightsViewHolderItem wraps the same VO type under a different view type.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;

public class SuperMemRightsItem implements ItemModel<SpmcPrivilegeItemVO> {
    private SpmcPrivilegeItemVO model;

    public SuperMemRightsItem(SpmcPrivilegeItemVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_RIGHTS_VIEWHOLDER;
    }

    @Override
    public SpmcPrivilegeItemVO getDataModel() {
        return model;
    }

    /**
     * A null model gives 0; otherwise the id is the VO's hashCode.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
