/*
 * Builds display text for a ship address by joining its parts into one string. The layout depends
 * on the English country name. When it is null or empty, the parts are run together with no
 * separators. Otherwise, the province goes through a formatted string resource, the country is
 * added unless it equals the city, and each later part gets a trailing space.
 * toAddressBeforeDetail and toAddressDetail give the two halves, which toDisplayString joins after
 * a prefix.
 */
package com.netease.yanxuan.module.pay.viewholder;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.util3.ResourceUtil;

public final class ShipAddressUtil {


    /**
     * 地址详情拼接前部
     */
    public static final String toAddressBeforeDetail(ShipAddressVO address) {
        String result = "";
        // A null or empty country name selects the unseparated layout. Any null part is appended
        // as the text "null" by string concatenation.
        if ((address.getEnCountryName() == null) || address.getEnCountryName().length() == 0) {
            result = result + address.getProvinceName();
            result = result + address.getCityName();
            result = result + address.getDistrictName();
            result = result + address.getTownName();
        } else {
            // When the country equals the city name, the country is not added, because the city
            // appended next holds the same text.
            if (address.getEnCountryName().equals(address.getCityName())) {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        address.getProvinceName());
            } else {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        address.getProvinceName());
                result += address.getEnCountryName() + " ";
            }
            // The town name is left out of this layout. The result always ends with a space.
            result += address.getCityName() + " ";
            result += address.getDistrictName() + " ";
        }
        return result;

    }


    /**
     * 拼接收货详情
     *
     * @param address ShipAddressVO
     * @return String
     */
    public static final String toAddressDetail(ShipAddressVO address) {
        String result = "";
        // The trailing space is added only in the country layout, matching the spacing of
        // toAddressBeforeDetail.
        if (address.getEnCountryName() == null || address.getEnCountryName().length() == 0) {
            result = result + address.getAddress();
        } else {
            result += address.getAddress() + " ";
        }
        return result;
    }


    /**
     * 获取地址的显示文本，格式为：前缀 + 省市区（镇） + 详细地址
     *
     * @param address 当前地址
     * @param prefix  前缀
     * @return String 地址的显示文本
     */
    public static final String toDisplayString(ShipAddressVO address, String prefix) {
        // The prefix is placed first unchanged, so a null prefix starts the result with "null".
        String result = prefix;
        if ((address.getEnCountryName() == null) || address.getEnCountryName().length() == 0) {
            result += address.getProvinceName();
            result += address.getCityName();
            result += address.getDistrictName();
            result += address.getTownName();
            result += address.getAddress();
        } else {
            // For any address a, toDisplayString(a, p) equals p + toAddressBeforeDetail(a) +
            // toAddressDetail(a).
            if (address.getEnCountryName().equals(address.getCityName())) {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        address.getProvinceName());
            } else {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        address.getProvinceName());
                result += address.getEnCountryName() + " ";
            }
            result += address.getCityName() + " ";
            result += address.getDistrictName() + " ";
            result += address.getAddress() + " ";
        }
        return result;
    }

}
