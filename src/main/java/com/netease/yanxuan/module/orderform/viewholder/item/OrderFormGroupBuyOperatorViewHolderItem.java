/*
 * Wraps an OrderSimpleInfoVO as a list item and holds an extra object only weakly, so the item
 * does not keep that object alive.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import java.lang.ref.WeakReference;

public class OrderFormGroupBuyOperatorViewHolderItem implements ItemModel<OrderSimpleInfoVO> {

    private OrderSimpleInfoVO mModel;
    private WeakReference extraRef;


    public OrderFormGroupBuyOperatorViewHolderItem(OrderSimpleInfoVO orderSimpleInfoVO, Object extraInfo) {
        mModel = orderSimpleInfoVO;
        this.extraRef = new WeakReference(extraInfo);
    }

    /**
     * Returns the extra while something else still holds it; once it is collected, or if null was
     * passed in, the result is null.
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
        return 2147483591;
    }

}
