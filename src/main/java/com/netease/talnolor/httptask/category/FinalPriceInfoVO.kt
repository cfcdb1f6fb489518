/*
 * Final price model holding a price, an optional banner and a display type that defaults to
 * NORMAL_STYLE.
 */
package com.netease.talnolor.httptask.category

import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.httptask.goods.PriceVO

data class FinalPriceInfoVO(

    var priceInfo: PriceVO? = null,

    var banner: SimpleBannerVO? = null,

    var type: Int? = NORMAL_STYLE
) : BaseModel<Any>() {

    companion object {
        const val NORMAL_STYLE = 0

        // 券后价
        const val COUPON_STYLE = 1

        /**
         * OFFICIAL and NOTICE reuse the values 0 and 1 of the style constants.
         */
        const val OFFICIAL = 0

        const val NOTICE = 1
    }
}
