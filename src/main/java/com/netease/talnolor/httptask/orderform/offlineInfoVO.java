/*
 * Describes one store by its address, name and id, all held as strings with no logic.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class offlineInfoVO extends BaseModel{

    /**
     * 门店地址
     */
    public String shopAddress;
    /**
     * 门店名称
     */
    public String shopName;
    /**
     * 门店id
     */
    public String shopId;

}
