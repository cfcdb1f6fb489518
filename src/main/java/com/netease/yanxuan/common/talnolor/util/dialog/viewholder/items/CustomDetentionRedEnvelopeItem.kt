/*
 * Wraps a red envelope as a list item with view type 18. Its id is always 0, and it returns the
 * model it was given.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder.items

import com.netease.talnolor.httptask.orderpay.OrderRetainUseRedPacketVO
import common.adapter.ItemModel

class CustomDetentionRedEnvelopeItem(var model: OrderRetainUseRedPacketVO) : ItemModel<OrderRetainUseRedPacketVO> {

    val id: Int
        get() = 0

    override fun getViewType(): Int = 18

    override fun getDataModel(): OrderRetainUseRedPacketVO = model
}
