/*
 * Wraps an order model and an optional extra object for the personal page order row, with view
 * type 18. The extra object is held only weakly.
 */
package com.netease.talnolor.module.userpage.personal.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.userpage.order.OrderModel;

import java.lang.ref.WeakReference;

/**
 * 描述:个人主页订单实体类
 */

public class UserPageOrderViewHolderItem implements ItemModel<OrderModel> {

    private OrderModel mVO;
    /**
     * Held weakly so that this item does not keep the extra object alive. Once the object is
     * garbage collected, getExtra returns null.
     */
    private WeakReference extraRef;

    public UserPageOrderViewHolderItem(OrderModel vo, Object extra) {
        mVO = vo;
        extraRef = new WeakReference(extra);
    }

    /**
     * Callers must handle a null result, which comes either from passing null in or from the
     * object having been collected.
     */
    public Object getExtra() {
        return extraRef != null ? extraRef.get() : null;
    }

    @Override
    public OrderModel getDataModel() {
        return mVO;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    public int getId() {
        return mVO.hashCode();
    }
}
