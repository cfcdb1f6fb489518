/*
 * Wraps an EconomicalCardInitVO as adapter item type 118; getDataModel() returns mModel, and id
 * follows mModel's hashCode, so replacing mModel changes it.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO

class OMSaveMoneyMonthCardItem(var mModel: EconomicalCardInitVO) : ItemModel<EconomicalCardInitVO> {
    override fun getDataModel(): EconomicalCardInitVO {
        return mModel
    }

    val id: Int
        get() = mModel.hashCode()

    override fun getViewType(): Int = 118
}
