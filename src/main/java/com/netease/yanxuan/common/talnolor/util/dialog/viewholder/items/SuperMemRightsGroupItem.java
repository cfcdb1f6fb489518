/*
 * Wraps one group string as a dialog list item that returns the SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER
 * view type and hands the string back as its data model.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.ViewItemType;

/**
 * 超级会员权益分组组件
 */
public class SuperMemRightsGroupItem implements ItemModel<String> {
    public String model;

    public SuperMemRightsGroupItem(String model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SUPER_MEM_RIGHTS_GROUP_VIEWHOLDER;
    }

    public int getId() {
        // The id is the string's hashCode, so two groups with equal text get the same id, and a
        // null model gives 0.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public String getDataModel() {
        return model;
    }
}
