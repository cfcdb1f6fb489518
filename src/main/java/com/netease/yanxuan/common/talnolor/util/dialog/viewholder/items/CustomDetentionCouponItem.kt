package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items

import com.netease.talnolor.httptask.orderpay.UserCouponVO
import common.adapter.ItemModel

/**
 * Every item reports id 0, and view type 19 selects the coupon holder.
 */
class CustomDetentionCouponItem(var model: UserCouponVO) : ItemModel<UserCouponVO> {

    override val id: Int
        get() = 0

    override val viewType: Int
        get() = 19

    override val dataModel: UserCouponVO
        get() = model
}
