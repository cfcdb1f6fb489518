/*
 * Wraps one activity description; the only constructor takes it, so there is no no-argument form.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartItemMergeHeaderVO extends BaseModel {
    public String activityDes;//活动描述文案

    public CartItemMergeHeaderVO(String activityDes) {
        this.activityDes = activityDes;
    }
}
