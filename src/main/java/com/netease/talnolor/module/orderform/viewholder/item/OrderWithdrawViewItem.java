/*
 * Wraps one PromptBannerCardWrapper as a list item model whose view type is a fixed constant and
 * whose id comes from the wrapped model.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PromptBannerCardWrapper;

public class OrderWithdrawViewItem implements ItemModel<PromptBannerCardWrapper> {

    private PromptBannerCardWrapper model;

    public OrderWithdrawViewItem(PromptBannerCardWrapper model) {
        this.model = model;
    }

    public int getId() {
        // A null model gives id 0; otherwise the id is whatever the model's hashCode returns.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483608;
    }

    @Override
    public PromptBannerCardWrapper getDataModel() {
        return model;
    }



}
