/*
 * Wraps a PayCompleteModel as adapter item type 123. It is built the same way as the type-121
 * milk-card module item, and only the view type tells them apart.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel

class PayCompleteFullRefundViewHolderItem(var model: PayCompleteModel) : ItemModel<PayCompleteModel> {
    override fun getDataModel(): PayCompleteModel {
        return model
    }

    val id: Int
        get() = model.hashCode()

    override fun getViewType(): Int = 123
}
