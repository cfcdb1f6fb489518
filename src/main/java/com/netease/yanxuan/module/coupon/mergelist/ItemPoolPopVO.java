/*
 * Plain data model holding a pop flag and its display text.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import com.netease.libs.neimodel.BaseModel;

public class ItemPoolPopVO extends BaseModel {
    public boolean popFlag;

    public String text;
}
