/*
 * Item model for a list row that carries no data model, only a flag for whether the new address is
 * empty. It exposes the flag through two equivalent getters and reports one fixed view type.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ModifyAddressCreateNewViewHolderItem implements ItemModel<Object> {
    private final boolean newAddressEmpty;

    public ModifyAddressCreateNewViewHolderItem(boolean newAddressEmpty) {
        this.newAddressEmpty = newAddressEmpty;
    }

    @Override
    public Object getDataModel() {
        // Always null; the only state this item has is newAddressEmpty.
        return null;
    }

    public int getId() {
        return 0;
    }

    public final boolean getNewAddressEmpty() {
        return this.newAddressEmpty;
    }

    @Override
    public int getViewType() {
        return 2147483598;
    }

    public final boolean isNewAddressEmpty() {
        return this.newAddressEmpty;
    }
}
