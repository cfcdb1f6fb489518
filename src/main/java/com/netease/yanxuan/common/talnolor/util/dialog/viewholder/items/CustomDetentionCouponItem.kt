/*
 * Wraps a coupon as a list item with view type 19 and an id that is always 0.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items

import com.netease.talnolor.httptask.orderpay.UserCouponVO
import common.adapter.ItemModel

class CustomDetentionCouponItem(var model: UserCouponVO) : ItemModel<UserCouponVO> {

    val id: Int
        get() = 0

    override fun getViewType(): Int = 19

    override fun getDataModel(): UserCouponVO = model
}
