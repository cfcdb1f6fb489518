package com.netease.yanxuan.module.pay.viewholder;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.util3.ResourceUtil;

/**
 * Builds address strings from a ShipAddressVO. A null or empty English country name selects the
 * compact domestic form; any other value selects a space-separated form.
 */
public final class ShipAddressUtil {


    /**
     * 地址详情拼接前部
     */
    public static final String toAddressBeforeDetail(ShipAddressVO $this$toAddressBeforeDetail) {
        // Domestic form: province, city, district and town joined with no separator. Otherwise the
        // formatted province comes first, then the country (skipped when it equals the city name),
        // city and district, each with a trailing space.
        String result = "";
        if (($this$toAddressBeforeDetail.getEnCountryName() == null) || $this$toAddressBeforeDetail.getEnCountryName().length() == 0) {
            result = result + $this$toAddressBeforeDetail.getProvinceName();
            result = result + $this$toAddressBeforeDetail.getCityName();
            result = result + $this$toAddressBeforeDetail.getDistrictName();
            result = result + $this$toAddressBeforeDetail.getTownName();
        } else {
            if ($this$toAddressBeforeDetail.getEnCountryName().equals($this$toAddressBeforeDetail.getCityName())) {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        $this$toAddressBeforeDetail.getProvinceName());
            } else {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        $this$toAddressBeforeDetail.getProvinceName());
                result += $this$toAddressBeforeDetail.getEnCountryName() + " ";
            }
            result += $this$toAddressBeforeDetail.getCityName() + " ";
            result += $this$toAddressBeforeDetail.getDistrictName() + " ";
        }
        return result;

    }


    /**
     * 拼接收货详情
     *
     * @param $this$toAddressDetail ShipAddressVO
     * @return String
     */
    public static final String toAddressDetail(ShipAddressVO $this$toAddressDetail) {
        // The two forms differ only by a trailing space after the address when an English country
        // name is present.
        String result = "";
        if ($this$toAddressDetail.getEnCountryName() == null || $this$toAddressDetail.getEnCountryName().length() == 0) {
            result = result + $this$toAddressDetail.getAddress();
        } else {
            result += $this$toAddressDetail.getAddress() + " ";
        }
        return result;
    }


    /**
     * 获取地址的显示文本，格式为：前缀 + 省市区（镇） + 详细地址
     *
     * @param $this$toDisplayString 当前地址
     * @param prefix                前缀
     * @return String 地址的显示文本
     */
    public static final String toDisplayString(ShipAddressVO $this$toDisplayString, String prefix) {
        // Same rules as toAddressBeforeDetail with the address added, and the prefix is put first
        // as given. A null part is appended as the text "null" by string concatenation.
        String result = prefix;
        if (($this$toDisplayString.getEnCountryName() == null) || $this$toDisplayString.getEnCountryName().length() == 0) {
            result += $this$toDisplayString.getProvinceName();
            result += $this$toDisplayString.getCityName();
            result += $this$toDisplayString.getDistrictName();
            result += $this$toDisplayString.getTownName();
            result += $this$toDisplayString.getAddress();
        } else {
            if ($this$toDisplayString.getEnCountryName().equals($this$toDisplayString.getCityName())) {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        $this$toDisplayString.getProvinceName());
            } else {
                result += ResourceUtil.getFormattedString(R.string.address_district_country_format,
                        $this$toDisplayString.getProvinceName());
                result += $this$toDisplayString.getEnCountryName() + " ";
            }
            result += $this$toDisplayString.getCityName() + " ";
            result += $this$toDisplayString.getDistrictName() + " ";
            result += $this$toDisplayString.getAddress() + " ";
        }
        return result;
    }

}
