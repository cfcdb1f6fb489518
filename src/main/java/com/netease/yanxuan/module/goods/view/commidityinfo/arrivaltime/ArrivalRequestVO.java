/*
 * Holds the parameters of an arrival-time request, filled from one of three sources that each set
 * a type code: type 2 for a saved ShipAddressVO, type 3 for a location fix, and type 1 set by the
 * presenter for a picked region. LocalAddressVO values can also be copied in whole. The
 * ShipAddressVO and location copy methods change this object and return it, so a caller can post
 * the result straight away. None of the copy paths touch skuId, so it keeps whatever value it had.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;

public class ArrivalRequestVO extends BaseModel {

    /**
     * Values set in the shown code are 1, 2 and 3, plus whatever a LocalAddressVO carries.
     */
    public int type;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String districtId;
    public String districtName;
    public String townId;
    public String townName;
    public String address;

    /**
     * 收货地址id
     */
    public long localAddressId;

    /**
     * Not written by any constructor or copy method here.
     */
    public long skuId;

    public ArrivalRequestVO() {
    }

    /**
     * Unlike the other copy overloads, this one returns nothing.
     */
    public void copy(@NonNull LocalAddressVO address) {
        this.type = address.type;
        this.provinceId = address.provinceId;
        this.provinceName = address.provinceName;
        this.cityId = address.cityId;
        this.cityName = address.cityName;
        this.districtId = address.districtId;
        this.districtName = address.districtName;
        this.townId = address.townId;
        this.townName = address.townName;
        this.address = address.address;
        this.localAddressId = address.localAddressId;
    }

    /**
     * Copies the same eleven fields as copy(LocalAddressVO).
     */
    public ArrivalRequestVO(@NonNull LocalAddressVO vo) {
        this.type = vo.type;
        this.provinceId = vo.provinceId;
        this.provinceName = vo.provinceName;
        this.cityId = vo.cityId;
        this.cityName = vo.cityName;
        this.districtId = vo.districtId;
        this.districtName = vo.districtName;
        this.townId = vo.townId;
        this.townName = vo.townName;
        this.address = vo.address;
        this.localAddressId = vo.localAddressId;
    }

    /**
     * 使用定位信息填充请求参数
     *
     * @param aMapLocation 地址
     * @return ArrivalRequestVO
     */
    public ArrivalRequestVO copy(@NonNull AMapLocation aMapLocation) {
        // A location fix supplies no province, city or town ids; the adcode is stored as the
        // district id.
        this.type = 3;
        this.provinceId = "";
        this.provinceName = aMapLocation.getProvince();
        this.cityId = "";
        this.cityName = aMapLocation.getCity();
        this.districtId = aMapLocation.getAdCode();
        this.districtName = aMapLocation.getDistrict();
        this.townId = "";
        this.townName = "";
        // Plain string concatenation, so a null part appears as the text "null".
        this.address = aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getPoiName();
        this.localAddressId = -1;
        return this;
    }

    /**
     * 使用用户地址填充请求参数
     *
     * @param shipAddressVO 用户地址
     * @return ArrivalRequestVO
     */
    public ArrivalRequestVO copy(@NonNull ShipAddressVO shipAddressVO) {
        this.type = 2;
        // Numeric ids are converted to strings with String.valueOf.
        this.provinceId = String.valueOf(shipAddressVO.getProvinceId());
        this.provinceName = shipAddressVO.getProvinceName();
        this.cityId = String.valueOf(shipAddressVO.getCityId());
        this.cityName = shipAddressVO.getCityName();
        this.districtId = String.valueOf(shipAddressVO.getDistrictId());
        this.districtName = shipAddressVO.getDistrictName();
        this.townId = String.valueOf(shipAddressVO.getTownId());
        this.townName = shipAddressVO.getTownName();
        this.address = shipAddressVO.getAddress();
        // Records the saved address's id so it can be matched again later.
        this.localAddressId = shipAddressVO.getId();
        return this;
    }
}
