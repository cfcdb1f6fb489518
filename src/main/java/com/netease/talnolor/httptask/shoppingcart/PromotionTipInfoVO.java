/*
 * Two text fields for a promotion tip: its timing and conflicting coupons.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class PromotionTipInfoVO extends BaseModel {

    public String timeDesc;

    public String conflictCouponDesc;
}
