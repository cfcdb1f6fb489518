/*
 * Data-less list entry of view type 1; getDataModel always returns null and getId always 0, so
 * every instance shares one id.
 */
package com.netease.yanxuan.module.pay.viewholder.item;

import common.adapter.ItemModel;

public class CouponListBlankItem implements ItemModel {
    @Override
    public int getViewType() {
        return 1;
    }

    public int getId() {
        return 0;
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
