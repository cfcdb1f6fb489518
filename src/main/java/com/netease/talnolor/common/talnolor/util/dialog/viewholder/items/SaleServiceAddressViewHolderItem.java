/*
 * Wraps a SkuErrorMsgBean as an item of view type SALE_SERVICE_ADDRESS_ERROR and returns the bean
 * as its data model.
 */
package com.netease.talnolor.common.talnolor.util.dialog.viewholder.items;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

public class SaleServiceAddressViewHolderItem implements ItemModel<SkuErrorMsgBean> {

    private SkuErrorMsgBean model;

    public SaleServiceAddressViewHolderItem(SkuErrorMsgBean model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return ViewItemType.SALE_SERVICE_ADDRESS_ERROR;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }

    /**
     * Returns 0 for a null bean and the bean's hashCode otherwise.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }
}
