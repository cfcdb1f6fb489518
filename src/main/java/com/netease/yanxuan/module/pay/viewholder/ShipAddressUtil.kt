/*
 * Builds the address text shown for a ShipAddressVO. An empty enCountryName selects a plain form
 * with the parts joined directly. Otherwise a formatted province string is used, the parts are
 * separated by spaces, and enCountryName is appended after the province unless it already contains
 * cityName. The overseas form drops townName. toDisplayStringWithNull turns null parts into empty
 * text, while the other builders concatenate the values as they are.
 */
@file:JvmName("ShipAddressUtil")

package com.netease.yanxuan.module.pay.viewholder

import com.netease.yanxuan.R
import com.netease.talnolor.httptask.address.ShipAddressVO
import app.view.ext.orEmpty
import app.util.ResourceUtil

/**
 * Full single-line address with prefix in front; domestic parts have no separators, overseas parts
 * end with a trailing space.
 */
fun ShipAddressVO.toDisplayString(prefix: String): String {
    return if (enCountryName.isNullOrEmpty()) {
        prefix +
                provinceName + cityName + districtName + townName + address
    } else {
        // Example: enCountryName "X City" with cityName "X City" yields only the formatted
        // province; with cityName "Y", enCountryName is appended after the formatted province.
        val provinceAndCountryStr = if (enCountryName.contains(cityName)) ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName) else ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName) + enCountryName
        prefix +
                provinceAndCountryStr +
                cityName + " " +
                districtName + " " +
                address + " "
    }
}


/**
 * Same layout as toDisplayString, but each nullable part goes through orEmpty so a null
 * contributes nothing.
 */
fun ShipAddressVO.toDisplayStringWithNull(prefix: String): String {
    return if (enCountryName.isNullOrEmpty()) {
        prefix +
                provinceName.orEmpty() + cityName.orEmpty() + districtName.orEmpty() + townName.orEmpty() + address.orEmpty()
    } else {
        val provinceAndCountryStr = if (enCountryName.contains(cityName)) ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName.orEmpty()) else ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName.orEmpty()) + enCountryName.orEmpty()
        val size = listOf(cityName, districtName, address).fold(0) { acc, d ->
            acc + (d?.length ?: 0)
        }
        prefix +
                provinceAndCountryStr +
                cityName.orEmpty() + " " +
                districtName.orEmpty() + " " +
                address.orEmpty() + " "
    }
}

/**
 * Street-level part only; the overseas form adds a trailing space to match the space-separated
 * layout.
 */
fun ShipAddressVO.toAddressDetail(): String {
    return if (enCountryName.isNullOrEmpty()) {
        "" + address
    } else {
        "" + address + " "
    }
}

/**
 * Everything that precedes the street address, matching the prefix-less head of toDisplayString in
 * both forms.
 */
fun ShipAddressVO.toAddressBeforeDetail(): String {
    return if (enCountryName.isNullOrEmpty()) {
        "" +
                provinceName + cityName + districtName + townName
    } else {
        val provinceAndCountryStr = if (enCountryName.contains(cityName)) ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName) else ResourceUtil.getFormattedString(R.string.address_district_country_format, provinceName) + enCountryName
        "" +
                provinceAndCountryStr +
                cityName + " " +
                districtName + " "
    }
}
