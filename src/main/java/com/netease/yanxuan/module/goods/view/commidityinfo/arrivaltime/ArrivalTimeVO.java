/*
 * Holds a delivery estimate for one address: its id and name, a delivery time text, a delivery
 * status code and a support status code.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import com.netease.libs.neimodel.BaseModel;

public class ArrivalTimeVO extends BaseModel {
    public long addressId;
    public String addressName;
    public String deliveryTime;
    public int deliveryStatus;

    /**
     * 类型 0不支持 1、2支持
     */
    public int status;
}
