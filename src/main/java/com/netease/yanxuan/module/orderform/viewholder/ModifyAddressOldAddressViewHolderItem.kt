/*
 * Holds an order's current address for ModifyAddressOldAddressViewHolder, returns it as dataModel,
 * and derives id from its hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderform.OrderAddressVO

class ModifyAddressOldAddressViewHolderItem(var orderAddressVO: OrderAddressVO) : ItemModel<OrderAddressVO?> {

    override fun getDataModel(): OrderAddressVO? {
        return orderAddressVO
    }

    val id: Int
        get() = orderAddressVO.hashCode()

    override fun getViewType(): Int = 2147483600

}
