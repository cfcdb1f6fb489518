/*
 * Wraps an EconomicalCardRedEnvelopeVO as adapter item type 119 and carries a separate count,
 * which getCount() returns.
 */
package com.netease.talnolor.module.pay.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO

class OMRedEnvelopeHolderItem(
    model: EconomicalCardRedEnvelopeVO,
    var mCount: Int
) :
    ItemModel<EconomicalCardRedEnvelopeVO> {

    var mModel: EconomicalCardRedEnvelopeVO = model


    override fun getDataModel(): EconomicalCardRedEnvelopeVO {
        return mModel
    }

    /**
     * Always 0, whatever the model is, so every instance reports the same id.
     */
    val id: Int
        get() = 0

    override fun getViewType(): Int = 119

    fun getCount(): Int {
        return mCount

    }
}
