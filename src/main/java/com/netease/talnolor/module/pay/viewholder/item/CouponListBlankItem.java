/*
 * Data-free row model for the coupon list's bottom placeholder: view type BLANK_VIEW, a null data
 * model and a fixed id of 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class CouponListBlankItem implements ItemModel {

    @Override
    public int getViewType() {
        return CLAViewItemType.BLANK_VIEW;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
