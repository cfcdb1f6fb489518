/*
 * Wraps a PurchaseListVO as an adapter item with a fixed view type.
 */
package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel
import com.netease.yanxuan.httptask.orderform.PurchaseListVO

class PurchaseListHolderItem(
    val model: PurchaseListVO
) : ItemModel<PurchaseListVO> {
    override fun getDataModel(): PurchaseListVO = model
    /**
     * The id comes from the model's hashCode, not the wrapper's, unlike most neighbouring items.
     */
    val id: Int
        get() = model.hashCode()
    override fun getViewType(): Int = 0x7FFFFFD3
}
