/*
 * Wraps a PromptBannerCardWrapper as a list item, exposing the card wrapper unchanged with a
 * constant view type and a hash-derived id.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.paycomplete.PromptBannerCardWrapper;

public class OrderDetailResourceBannerItem implements ItemModel<PromptBannerCardWrapper> {

    private PromptBannerCardWrapper model;

    public OrderDetailResourceBannerItem(PromptBannerCardWrapper cardWrapper) {
        model = cardWrapper;
    }

    @Override
    public PromptBannerCardWrapper getDataModel() {
        return model;
    }

    /**
     * Returns 0 when the constructor got null, so getId never throws.
     */
    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483608;
    }
}
