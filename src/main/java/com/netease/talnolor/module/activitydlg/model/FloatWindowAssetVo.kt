/*
 * Holds display data for one floating-window asset: a numeric type code, picture URL, price,
 * titles and an end time. Text fields are nullable but default to empty strings.
 */
package com.netease.talnolor.module.activitydlg.model

import com.netease.libs.neimodel.BaseModel

data class FloatWindowAssetVo(
    var assetType: Int = 0,
    var picUrl: String? = "",
    var price: String? = "",
    var subTitle: String? = "",
    var title: String? = "",
    var validEndTime: Long = 0,
    var miniTitle: String? = ""
) : BaseModel<Any>() {

    /**
     * Asset type codes; the numbering is not contiguous.
     */
    companion object {
        const val TYPE_COUPON = 1 // 优惠券
        const val TYPE_LUCK_MONEY = 2 // 红包
        const val TYPE_SHOPPING_CART = 3 // 购物车
        const val TYPE_GIFT_CARD = 5 // 礼卡
        const val TYPE_ACCOUNT_BALANCE = 7 // 余额
    }
}
