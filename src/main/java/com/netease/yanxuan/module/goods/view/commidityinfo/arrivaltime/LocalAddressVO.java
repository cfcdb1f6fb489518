/*
 * Holds one address as province, city, district and town ids and names plus a free-text address
 * line, tagged with a numeric source type and a local id, and can be filled field by field from an
 * ArrivalRequestVO.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import com.netease.libs.neimodel.BaseModel;

/**
 * 售前服务描述: 本地地址（搜索）和保存的地址数据对象
 */

public class LocalAddressVO extends BaseModel {
    public int type; //2:收货地址 3:高德地图定位
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
    public String townId;
    public String townName;
    public String address;
    public long localAddressId;

    /**
     * Leaves every field at its default: type 0, localAddressId 0 and all strings null.
     */
    public LocalAddressVO() {
    }

    /**
     * Copies the type and the address fields; skuId has no counterpart here.
     */
    public LocalAddressVO(ArrivalRequestVO userAddress) {
        // A null userAddress fails here with a NullPointerException before any field is set.
        this.type = userAddress.type;
        this.provinceId = userAddress.provinceId;
        this.provinceName = userAddress.provinceName;
        this.cityId = userAddress.cityId;
        this.cityName = userAddress.cityName;
        this.districtId = userAddress.districtId;
        this.districtName = userAddress.districtName;
        this.townId = userAddress.townId;
        this.townName = userAddress.townName;
        this.address = userAddress.address;
        this.localAddressId = userAddress.localAddressId;
    }
}
