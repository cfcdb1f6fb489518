/*
 * Wraps an OrderSimpleInfoVO together with a caller-given index as a list item with a constant
 * view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderFormPackageInfoViewHolderItem implements ItemModel<OrderSimpleInfoVO> {
    private OrderSimpleInfoVO mModel;
    private int index;

    public OrderFormPackageInfoViewHolderItem(OrderSimpleInfoVO orderSimpleInfoVO, int index) {
        mModel = orderSimpleInfoVO;
        this.index = index;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    /**
     * The id ignores the index, so items sharing a model share an id; the model must be non-null.
     */
    public int getId() {
        return mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483637;
    }

    public int getIndex() {
        return index;
    }
}
