/*
 * Wraps one SkuErrorMsgBean as an item model of view type 13. The bean is both the data model and,
 * through its hash code, the id.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import common.adapter.ItemModel;

public class NecessaryInfoNotWriteItem implements ItemModel<SkuErrorMsgBean> {
    public SkuErrorMsgBean model;

    public NecessaryInfoNotWriteItem(SkuErrorMsgBean model) {
        this.model = model;
    }

    /**
     * Throws NullPointerException when the model is null.
     */
    public int getId() {
        return model.hashCode();
    }

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }
}
