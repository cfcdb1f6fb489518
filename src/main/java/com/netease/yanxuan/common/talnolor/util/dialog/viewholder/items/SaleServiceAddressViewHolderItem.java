/*
 * Wraps one SkuErrorMsgBean as an item model of view type 7. Sibling items also wrap this bean
 * type under view types 0 and 13, so the view type, not the data class, tells them apart.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import common.adapter.ItemModel;

public class SaleServiceAddressViewHolderItem implements ItemModel<SkuErrorMsgBean> {
    public SkuErrorMsgBean model;

    public SaleServiceAddressViewHolderItem(SkuErrorMsgBean model) {
        this.model = model;
    }

    /**
     * A null model maps to id 0.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }
}
