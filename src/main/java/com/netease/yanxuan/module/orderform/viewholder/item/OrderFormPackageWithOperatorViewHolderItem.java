/*
 * Pairs an OrderSimpleInfoVO with an int index and exposes both as a list item under a constant
 * view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderFormPackageWithOperatorViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    private OrderSimpleInfoVO mModel;
    private int index;

    public OrderFormPackageWithOperatorViewHolderItem(OrderSimpleInfoVO orderSimpleInfoVO, int index) {
        mModel = orderSimpleInfoVO;
        this.index = index;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    /**
     * The id comes only from the model's hashCode, not from the index, and needs a non-null model.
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
