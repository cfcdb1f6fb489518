/*
 * A not-found row whose only data is an int page type. getDataModel boxes that int to an Integer
 * for the binder.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class OrderNotFindViewHolderItem implements ItemModel<Integer> {
    public static final int $stable = 0;
    private final int pageType;

    @Override
    public int getViewType() {
        return ViewItemType.VIEW_ITEM_ORDER_NOT_FIND;
    }

    /**
     * The class does not override hashCode, so this id comes from Object.hashCode. It is tied to
     * the instance rather than to pageType, and two items with the same pageType need not share an
     * id.
     */
    public int getId() {
        return hashCode();
    }

    @Override
    public Integer getDataModel() {
        // Autoboxing the int field means this never returns null.
        return pageType;
    }

    public OrderNotFindViewHolderItem(int pageType) {
        this.pageType = pageType;
    }
}
