/*
 * Wraps a CouponSaleItemVO as a list item of view type 4 together with a caller-supplied sequence
 * number, which is only stored and returned; getId uses the VO's hashCode.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.coupon.CouponSaleItemVO;

public class CouponSaleViewHolderItem implements ItemModel<CouponSaleItemVO> {
    private CouponSaleItemVO vo;
    private int sequence;

    public CouponSaleViewHolderItem(CouponSaleItemVO vo, int sequence) {
        this.vo = vo;
        this.sequence = sequence;
    }

    @Override
    public CouponSaleItemVO getDataModel() {
        return vo;
    }

    public int getId() {
        return vo.hashCode();
    }

    @Override
    public int getViewType() {
        return 4;
    }

    public int getSequence() {
        return sequence;
    }
}
