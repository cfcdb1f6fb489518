/*
 * Pairs an int type, with constants TYPE_SELF, TYPE_COOPERATION and TYPE_SPECIAL for 0, 1 and 2,
 * with a text description.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class SkuWarehouseInfoVO extends BaseModel {
    public static final int TYPE_SELF = 0;
    public static final int TYPE_COOPERATION = 1;
    public static final int TYPE_SPECIAL = 2;

    public int type;
    public String desc;
}
