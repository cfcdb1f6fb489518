/*
 * Wraps a read-only ComposeBuyVO as adapter item type 124; id follows the model's hashCode.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.yanxuan.httptask.orderpay.ComposeBuyVO

class OrderComposeBuyItem(val model: ComposeBuyVO) : ItemModel<ComposeBuyVO> {
    override fun getDataModel(): ComposeBuyVO {
        return model
    }

    val id: Int
        get() = this.model.hashCode()

    override fun getViewType(): Int = 124
}
