/*
 * Groups int codes for where to go back to and for the state of an order-status query; only one
 * field can change.
 */
package com.netease.talnolor.httptask.orderpay.lightspmc;

import com.netease.libs.neimodel.BaseModel;

public class EasyMemOrderType extends BaseModel {
    //返回极简活动
    public static final int BACK_TYPE_ACTIVE = 1;
    //返回会员页
    public static final int BACK_TYPE_NON_ACTIVE = 2;

    /**
     * This static field is shared by every caller and can be changed. It starts as
     * BACK_TYPE_ACTIVE, and any write replaces that value for all readers.
     */
    public static int EASY_MEM_BACK_TYPE = BACK_TYPE_ACTIVE;

    public static final int QUERY_ORDER_STATUS_INIT = 0;//初始化
    public static final int QUERY_ORDER_STATUS_SUCCESS = 1;//查询状态成功
    public static final int QUERY_ORDER_STATUS_FAIL = 2;//查询状态失败

}
