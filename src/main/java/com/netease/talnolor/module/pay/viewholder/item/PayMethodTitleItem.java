/*
 * Wraps a GetPayMethodModel as a list item of view type 110. A separate display string for the
 * actual price is set by callers after construction.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.GetPayMethodModel;

/**
 * 支付方式title<br>
 */
public class PayMethodTitleItem implements ItemModel<GetPayMethodModel> {
    private GetPayMethodModel model;
    /**
     * The constructor does not set this field, so it stays null until setShowActualPrice is
     * called.
     */
    private String showActualPrice;

    public PayMethodTitleItem(GetPayMethodModel model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 110;
    }

    @Override
    public GetPayMethodModel getDataModel() {
        return model;
    }

    public int getId() {
        // This needs a non-null model; with a null one the call throws NullPointerException.
        return model.hashCode();
    }

    public String getShowActualPrice() {
        return showActualPrice;
    }

    public void setShowActualPrice(String showActualPrice) {
        this.showActualPrice = showActualPrice;
    }
}
