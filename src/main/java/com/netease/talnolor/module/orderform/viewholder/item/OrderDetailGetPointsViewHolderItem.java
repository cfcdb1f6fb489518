/*
 * Wraps a PointsInfoVO, the points earned once delivery is confirmed, as a list item with a fixed
 * view type.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.talnolor.httptask.orderform.PointsInfoVO;

import common.adapter.ItemModel;

/**
 * 确认收货之后购物获得的点数
 */

public class OrderDetailGetPointsViewHolderItem implements ItemModel<PointsInfoVO> {

    public PointsInfoVO mVO;

    public OrderDetailGetPointsViewHolderItem(PointsInfoVO vo) {
        mVO = vo;
    }

    @Override
    public int getViewType() {
        return 2147483621;
    }

    public int getId() {
        // Null points data maps to id 0 rather than throwing.
        return mVO == null ? 0 : mVO.hashCode();
    }

    @Override
    public PointsInfoVO getDataModel() {
        return mVO;
    }
}
