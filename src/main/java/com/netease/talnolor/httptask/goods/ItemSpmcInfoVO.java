/*
 * Holds description texts, a price and button data. The two BUTTON_ACTION constants name the
 * btnAction values 0 and 1.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ItemSpmcInfoVO extends BaseModel {
    public static final int BUTTON_ACTION_OPEN_DETAIL = 0; // 打开定金规则详情
    public static final int BUTTON_ACTION_OPEN_URL = 1; // 打开专属会员详情

    public String spmcDesc;
    public String spmcPrice;
    public String spmcTagDesc;
    public String btnValue;
    public String btnDesc;
    public int btnAction;
    public int userType; //是不是专属会员
}
