/*
 * Wraps an OrderSimpleInfoVO as the action-area item of the order list and holds an extra object
 * only weakly, so this item does not keep it alive.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

import java.lang.ref.WeakReference;

/**
 * 订单list——我的页面的订单职能区域
 */
public class OrderFormOperatorViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    public WeakReference extraRef;

    public OrderFormOperatorViewHolderItem(OrderSimpleInfoVO model, Object extra) {
        this.mModel = model;
        this.extraRef = new WeakReference(extra);
    }

    public Object getExtra() {
        // The check covers the case where the public extraRef field has been reset to null.
        if (extraRef != null) {
            // Yields null once the extra has been garbage-collected, or if null was passed in.
            return extraRef.get();
        }
        return null;
    }

    @Override
    public int getViewType() {
        return 2147483646;
    }

    public int getId() {
        return mModel != null ? mModel.hashCode() : 0;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    public OrderSimpleInfoVO mModel;


}
