/*
 * Pairs a title string with a description string, both set through its single constructor and kept
 * in public fields.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;

public class CouponSaleTitleExtModel extends BaseModel {
    public String title;
    public String desc;

    public CouponSaleTitleExtModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
