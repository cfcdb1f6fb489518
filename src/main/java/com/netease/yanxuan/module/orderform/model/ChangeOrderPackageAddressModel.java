/*
 * Carries a package id, its new address id and an integer status code for an address change.
 */
package com.netease.yanxuan.module.orderform.model;

import com.netease.libs.neimodel.BaseModel;

public class ChangeOrderPackageAddressModel extends BaseModel {

    /**
     * 订单套Id
     */
    public long packageId;
    /**
     * 修改后的收货地址Id
     */
    public long addressId;

    /**
     * code
     */
    public int status;
}
