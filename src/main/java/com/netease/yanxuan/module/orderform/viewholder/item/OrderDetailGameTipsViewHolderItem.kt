package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderform.OrderPackageDetailVO

class OrderDetailGameTipsViewHolderItem(private val gameTips: OrderPackageDetailVO) : ItemModel<OrderPackageDetailVO> {
    override val dataModel: OrderPackageDetailVO
        get() = gameTips
    /**
     * Identity hash of this wrapper, so each new wrapper gets its own id.
     */
    val id: Int
        get() = hashCode()
    override val viewType: Int
        get() = 0x7FFFFFC6
}
