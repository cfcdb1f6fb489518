package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

/**
 * 优惠券聚合
 */
public class CouponModuleVO extends BaseModel {

    // 可用优惠券列表模块
    public CouponEntryModuleVO couponModule;
    // 可购买优惠券模块
    public CouponSaleItemModuleVO saleModule;

}
