/*
 * Wraps a non-null SkuErrorMsgBean as an item of view type SKU_ITEM. It also holds a showWarning
 * flag, fixed at construction and read through isShowWarning.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

public class SkuErrorViewHolderItem implements ItemModel<SkuErrorMsgBean> {
    /**
     * The flag affects neither getViewType nor getId. Two items with the same bean but different
     * flags therefore get the same id.
     */
    private boolean showWarning;
    private SkuErrorMsgBean model;

    public SkuErrorViewHolderItem(@NonNull SkuErrorMsgBean model, boolean showWarning) {
        this.model = model;
        this.showWarning = showWarning;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SKU_ITEM;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }

    public int getId() {
        return model.hashCode();
    }

    public boolean isShowWarning() {
        return showWarning;
    }
}
