/*
 * A data-free row of view type 2; getDataModel always returns null.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import common.adapter.ItemModel;

public class EmptyItemModel implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
