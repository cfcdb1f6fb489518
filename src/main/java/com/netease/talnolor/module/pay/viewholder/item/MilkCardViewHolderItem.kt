/*
 * Wraps a MilkCardCoupon as adapter item type 122; getDataModel() returns the wrapped coupon, and
 * id is the coupon's hashCode.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.paycomplete.MilkCardCoupon

class MilkCardViewHolderItem(var model: MilkCardCoupon) : ItemModel<MilkCardCoupon> {
    override fun getDataModel(): MilkCardCoupon {
        return model
    }

    val id: Int
        get() = model.hashCode()

    override fun getViewType(): Int = 122
}
