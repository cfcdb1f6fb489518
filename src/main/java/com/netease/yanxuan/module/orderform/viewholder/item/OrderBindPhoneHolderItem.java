/*
 * List item with no data: getDataModel returns null and only the constant view type identifies it.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OrderBindPhoneHolderItem implements ItemModel<Object> {
    public static final int $stable = 0;
    @Override
    public Object getDataModel() {
        return null;
    }

    /**
     * This class has no hashCode override, so the id is this instance's identity hash.
     */
    public int getId() {
        return this.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483604;
    }
}
