/*
 * Wraps one SkuErrorMsgBean plus a showWarning flag as an item model of view type 0. Only the bean
 * is the data model and the source of the id; the flag is read separately through isShowWarning.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import common.adapter.ItemModel;

public class SkuErrorViewHolderItem implements ItemModel<SkuErrorMsgBean> {
    public SkuErrorMsgBean model;
    public boolean showWarning;

    public SkuErrorViewHolderItem(@NonNull SkuErrorMsgBean model, boolean showWarning) {
        this.model = model;
        this.showWarning = showWarning;
    }

    @Override
    public SkuErrorMsgBean getDataModel() {
        return model;
    }

    public boolean isShowWarning() {
        return showWarning;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public int getId() {
        return model.hashCode();
    }
}
