package com.netease.yanxuan.module.activitydlg.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The parameters of the web page's "activate coupon" call: the code to activate.
 */
public class ActivateCouponModel extends BaseModel {
    public String couponCode;

    public String getCouponCode() {
        return couponCode;
    }
}
