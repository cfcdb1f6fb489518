/*
 * Pairs a PointReceivedVO with its order id in PointReceivedWrapVO and exposes that pair as one
 * list item with a constant view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.orderpay.paycomplete.PointReceivedVO;

public class OrderDetailGetPointsViewHolderItem implements ItemModel<OrderDetailGetPointsViewHolderItem.PointReceivedWrapVO> {

    /**
     * Plain holder with public mutable fields. It has no equals or hashCode override, so getId
     * below uses the wrapper's identity hash.
     */
    public static class PointReceivedWrapVO {
        public PointReceivedVO pointReceivedVO;
        public long orderId;


        public PointReceivedWrapVO(PointReceivedVO pointReceivedVO, long orderId) {
            this.pointReceivedVO = pointReceivedVO;
            this.orderId = orderId;
        }
    }


    private PointReceivedWrapVO mVO;

    public OrderDetailGetPointsViewHolderItem(PointReceivedWrapVO vo) {
        mVO = vo;
    }

    @Override
    public PointReceivedWrapVO getDataModel() {
        return mVO;
    }

    /**
     * A null wrapper gives id 0.
     */
    public int getId() {
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483621;
    }
}
