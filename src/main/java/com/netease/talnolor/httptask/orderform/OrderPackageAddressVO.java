/*
 * Holds a package's address data: an integer address-change status, a display title, and the
 * address itself.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 包裹地址相关信息
 */
public class OrderPackageAddressVO extends BaseModel {

    /**
     * 地址更改状态
     */
    public int addressUpdateStatus;

    /**
     * 地址显示标题
     */
    public String addressTitle;

    public CommonSimpleAddressVO addressInfo;

}
