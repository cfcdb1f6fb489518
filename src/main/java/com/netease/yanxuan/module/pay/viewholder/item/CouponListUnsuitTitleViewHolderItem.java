/*
 * Data-less list entry of view type 2: it has no data model and a fixed id of 0, so all instances
 * share one id.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class CouponListUnsuitTitleViewHolderItem implements ItemModel {
    @Override
    public int getViewType() {
        return 2;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
