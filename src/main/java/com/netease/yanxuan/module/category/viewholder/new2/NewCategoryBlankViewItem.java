/*
 * A list row of type ITEM_CATEGORY_BLANK_VIEW that carries no data, so getDataModel returns null.
 * Because hashCode is not overridden, getId gives each instance its own identity-based value.
 */
package com.netease.yanxuan.module.category.viewholder.new2;

import common.adapter.ItemModel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

@StabilityInferred(parameters = 0)
public final class NewCategoryBlankViewItem implements ItemModel<Object> {

    public static final int $stable = 0;

    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_BLANK_VIEW;
    }
}
