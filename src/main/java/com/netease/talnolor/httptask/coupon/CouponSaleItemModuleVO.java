/*
 * Groups purchasable coupon items under a title, description, link and dialog texts.
 */
package com.netease.talnolor.httptask.coupon;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 优惠券列表项VO
 */
public class CouponSaleItemModuleVO extends BaseModel {

    public String title;
    public List<CouponSaleItemVO> saleList;
    public String dialogTitle;
    public String desc;
    public String schemeUrl;
    public String dialogDesc;
}
