/*
 * Wraps a CouponEntryModuleVO as a list item of view type 6 and records on it whether the coupon
 * list is empty.
 */
package com.netease.yanxuan.module.coupon.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.coupon.CouponEntryModuleVO;

/**
 * 优惠券入口
 *
 */
public class CouponEntranceViewHolderItem implements ItemModel<CouponEntryModuleVO> {
    private CouponEntryModuleVO mModel;

    public CouponEntranceViewHolderItem(CouponEntryModuleVO model,boolean isCouponEmpty) {
        mModel = model;
        // The flag is written into the caller's object itself, so every holder of that VO sees it;
        // a null model throws here.
        mModel.isCouponEmpty = isCouponEmpty;
    }

    @Override
    public CouponEntryModuleVO getDataModel() {
        return mModel;
    }

    public int getId() {
        return mModel == null ? 0 : mModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
