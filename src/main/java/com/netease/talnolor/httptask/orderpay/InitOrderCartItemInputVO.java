/*
 * Carries one cart entry sent when starting an order: an id, a delivery type, and an optional
 * booking time, hour range and remark.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

/**
 * 下单初始化传入item信息
 */
public class InitOrderCartItemInputVO extends BaseModel {
    public String id;
    /**
     * Defaults to 1 when the caller leaves it unset.
     */
    public int deliveryType = 1;

    /**
     * 非必填，预约下单时传入
     */
    public long bookTime;
    /**
     * 非必填，预约下单时传入
     */
    public BookTimeHourRangeVO bookHourRange;
    /**
     * 订单备注，非必填
     */
    public String orderSkuRemark;
}
