/*
 * Public-field model of a SKU's warehouse. The type field is an int meant to match one of the four
 * constants, whose values skip 3, and desc carries the display text.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class SkuWarehouseInfoVO extends BaseModel {

    public static final int SELF_SUPPORT = 0;
    public static final int COOPERATION = 1;
    public static final int SPECIAL = 2;
    public static final int COLD_CHAIN = 4;


    public int type;    // 0：自营；1：合作仓；2：特殊合作仓 ;4冷链仓
    public String desc; // 合作仓需要展示的文案（介绍自己是哪家合作仓）
}
