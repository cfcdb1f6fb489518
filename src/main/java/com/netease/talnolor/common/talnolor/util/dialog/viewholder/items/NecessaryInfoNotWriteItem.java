/*
 * Wraps a SkuErrorMsgBean as an item of view type NECESSARY_INFO_NOT_WRITE. SkuErrorViewHolderItem
 * and SaleServiceAddressViewHolderItem wrap the same bean type, and only the view type tells them
 * apart.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

public class NecessaryInfoNotWriteItem implements ItemModel<SkuErrorMsgBean> {

    private SkuErrorMsgBean model;

    public NecessaryInfoNotWriteItem(SkuErrorMsgBean model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.NECESSARY_INFO_NOT_WRITE;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }

    /**
     * This calls hashCode directly, so the bean must be non-null.
     */
    public int getId() {
        return model.hashCode();
    }
}
