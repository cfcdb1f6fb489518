/*
 * A list item without data: view type 2, id 0, and a null data model.
 */
package com.netease.yanxuan.module.goods.viewholder.item;

import common.adapter.ItemModel;

public class GoodsCouponDividerItem implements ItemModel {

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public Object getDataModel() {
        return null;
    }

}
