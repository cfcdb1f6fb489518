/*
 * Data model for one coupon card holding its name, picture, time range, scheme URL, status code
 * and two prices.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete

import com.netease.libs.neimodel.BaseModel

class MilkCardCoupon : BaseModel<Any>() {
    var name: String? = null

    var picUrl: String? = null

    var rangeTime: String? = null

    var schemeUrl: String? = null

    /**
     * The default of 0 matches none of the companion status codes 1 to 3.
     */
    var status: Int? = 0

    /**
     * NaN rather than zero marks a price that was never set; test with isNaN before formatting it.
     */
    var currentPrice: Double = Double.NaN

    var retailPrice: Double = Double.NaN

    companion object {
        // 去购买
        const val TYPE_GO_BUY = 1

        const val TYPE_USELESS = 2

        const val TYPE_INVALID = 3
    }
}
