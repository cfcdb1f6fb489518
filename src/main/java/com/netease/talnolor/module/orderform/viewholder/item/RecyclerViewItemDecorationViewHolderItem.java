/*
 * A decoration row that carries no data. getDataModel is typed as OrderSimpleInfoVO but always
 * returns null.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class RecyclerViewItemDecorationViewHolderItem implements ItemModel {

    @Override
    public int getViewType() {
        // Integer.MAX_VALUE is the same number ViewItemType names VIEW_TYPE_DIVIDER, so an adapter
        // keyed on view type treats the two alike.
        return Integer.MAX_VALUE;
    }

    public int getId() {
        return 0;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return null;
    }
}
