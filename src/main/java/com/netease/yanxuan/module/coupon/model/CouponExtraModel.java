/*
 * Groups three server view objects (an entry module, a sale-item module and recommended goods)
 * into one model with public fields and no behaviour of its own.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.coupon.CouponEntryModuleVO;
import com.netease.talnolor.httptask.coupon.CouponSaleItemModuleVO;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;

public class CouponExtraModel extends BaseModel {
    public CouponEntryModuleVO entryModuleVO;
    public CouponSaleItemModuleVO couponSaleItemModuleVO;
    public RecommendGoodsVO recommendGoodsVO;
}
