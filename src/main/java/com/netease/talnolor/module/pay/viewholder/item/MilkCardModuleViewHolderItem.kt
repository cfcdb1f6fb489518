/*
 * Wraps a PayCompleteModel as adapter item type 121, exposing it through getDataModel(); id
 * follows the model's hashCode.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.paycomplete.PayCompleteModel

class MilkCardModuleViewHolderItem(var model: PayCompleteModel) : ItemModel<PayCompleteModel> {
    override fun getDataModel(): PayCompleteModel {
        return model
    }

    val id: Int
        get() = model.hashCode()

    override fun getViewType(): Int = 121
}
