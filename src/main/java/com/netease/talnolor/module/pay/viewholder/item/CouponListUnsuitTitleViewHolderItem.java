/*
 * Data-free header row in the coupon list, typed UNSUIT_TITLE_VIEW, with a null data model and a
 * constant id of 0.
 */
package com.netease.talnolor.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class CouponListUnsuitTitleViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        return CLAViewItemType.UNSUIT_TITLE_VIEW;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
