/*
 * Holds one shipping address as plain public fields. The province, city, district and town levels
 * each have an id and a name, alongside the street detail, the recipient's contact data, and flags
 * for default, overseas, completeness, availability and selection. Callers can read and write the
 * fields directly or through the getter and setter pairs, which only copy values and check
 * nothing. The full constructor fills the core address and contact data, while the status flags,
 * town, incomplete description and tag keep their Java defaults until set.
 */
package com.netease.talnolor.httptask.address;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.address.TagVO;

public class ShipAddressVO extends BaseModel {
    /**
     * Ids are stored as longs, but the full constructor takes ints, so an id above 2147483647 can
     * only come in through setId or a direct field write.
     */
    public long   id;                    //地址id
    public long   provinceId;            //省
    public String provinceName;
    public long   cityId;                //市
    public String cityName;
    public long   districtId;            //区
    public String districtName;         // 区名
    public String address;                //详细地址
    public String name;
    public String mobile;
    public boolean dft;                  // 是否默认收货地址
    public String zipCode;               // 邮政编码
    public String email;                 // 邮箱
    public String   enCountryName;
    /**
     * The getter keeps this field's name, while setOverSeaDistrict drops the "is", so the bean
     * property appears as overSeaDistrict.
     */
    public boolean      isOverSeaDistrict; //是否跨境
    public String   areaCode;

    //是否完整
    public boolean completed;
    // 地址是否可用（不可用的地址置灰）
    public boolean enabled;
    // 购物车里选中的收货地址
    public boolean checked;
    // 本地选中状态
    public boolean localChecked;

    // 乡镇港澳台
    public long   townId;
    /**
     * Neither constructor sets the town fields, so they start as 0 and null until setTownId,
     * setTownName or a direct write fills them.
     */
    public String townName;
    /**
     * Both constructors leave this null, so getIncompleteDesc can return null.
     */
    public String incompleteDesc;
    // 地址标签
    public TagVO tag;

    /**
     * Leaves every field at its default: ids 0, strings null, flags false.
     */
    public ShipAddressVO() {
    }

    /**
     * Copies each argument into the field of the same name, widening the int ids to long, so
     * passing 42 for id stores 42L. It does not touch completed, enabled, checked, localChecked,
     * townId, townName, incompleteDesc or tag.
     */
    public ShipAddressVO(int id, int provinceId, String provinceName, int cityId, String cityName, int districtId, String districtName, String address, String name, String mobile, boolean dft, String zipCode, String email, String enCountryName, String areaCode, boolean isOverSeaDistrict) {
        this.id = id;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.districtId = districtId;
        this.districtName = districtName;
        this.address = address;
        this.name = name;
        this.mobile = mobile;
        this.dft = dft;
        this.zipCode = zipCode;
        this.email = email;
        this.enCountryName = enCountryName;
        this.areaCode = areaCode;
        this.isOverSeaDistrict = isOverSeaDistrict;

    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEmail() {
        return email;
    }

    public String getEnCountryName() {
        return enCountryName;
    }

    public long getId() {
        return id;
    }

    public String getIncompleteDesc() {
        return incompleteDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * completed, enabled and dft have is-prefixed getters, while checked, localChecked and tag
     * have no accessors here and are reachable only as public fields.
     */
    public boolean isCompleted() {
        return completed;
    }

    public boolean isDft() {
        return dft;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOverSeaDistrict() {
        return isOverSeaDistrict;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDft(boolean dft) {
        this.dft = dft;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnCountryName(String enCountryName) {
        this.enCountryName = enCountryName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncompleteDesc(String incompleteDesc) {
        this.incompleteDesc = incompleteDesc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No parameter shadows the field name, so the assignment needs no this prefix.
     */
    public void setOverSeaDistrict(boolean overSeaDistrict) {
        isOverSeaDistrict = overSeaDistrict;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTownId(long townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


}
