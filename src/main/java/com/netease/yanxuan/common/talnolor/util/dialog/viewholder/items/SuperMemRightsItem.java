/*
 * Wraps one SpmcPrivilegeItemVO as a dialog list item that returns the SUPER_MEM_RIGHTS_VIEWHOLDER
 * view type and hands the VO back as its data model.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.SpmcPrivilegeItemVO;

import common.adapter.ItemModel;

/**
 * 超级会员权益组件
 */
public class SuperMemRightsItem implements ItemModel<SpmcPrivilegeItemVO> {
    public SpmcPrivilegeItemVO model;

    public SuperMemRightsItem(SpmcPrivilegeItemVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_RIGHTS_VIEWHOLDER;
    }

    public int getId() {
        // The id follows however SpmcPrivilegeItemVO defines hashCode, and a null model gives 0.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public SpmcPrivilegeItemVO getDataModel() {
        return model;
    }
}
