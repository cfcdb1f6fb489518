/*
 * Wraps an OrderPackageDetailVO for the game-tips row with a fixed view type, keeping the model
 * private.
 */
package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO

class OrderDetailGameTipsViewHolderItem(private val gameTips: OrderPackageDetailVO) : ItemModel<OrderPackageDetailVO> {
    override fun getDataModel(): OrderPackageDetailVO = gameTips
    /**
     * This is the wrapper's identity hash, not the model's, so it changes whenever a new wrapper
     * is built.
     */
    val id: Int
        get() = hashCode()
    override fun getViewType(): Int = 0x7FFFFFC6
}
