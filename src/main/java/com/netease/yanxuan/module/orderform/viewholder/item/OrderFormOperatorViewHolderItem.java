/*
 * Wraps an OrderSimpleInfoVO as a list item and holds an extra object through a WeakReference, so
 * this item alone never keeps it reachable.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import java.lang.ref.WeakReference;

public class OrderFormOperatorViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    private OrderSimpleInfoVO mModel;
    private WeakReference extraRef;


    public OrderFormOperatorViewHolderItem(OrderSimpleInfoVO orderSimpleInfoVO, Object extraInfo) {
        mModel = orderSimpleInfoVO;
        this.extraRef = new WeakReference(extraInfo);
    }

    /**
     * Yields the extra until the garbage collector clears it. Callers must handle null, which also
     * comes back when null was passed in.
     */
    public Object getExtra(){
        if(extraRef != null){
            return extraRef.get();
        }
        return null;
    }

    @Override
    public OrderSimpleInfoVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483646;
    }

}
