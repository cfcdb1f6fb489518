/*
 * Wraps a StarVO as an adapter item with a fixed view type; its id comes from the wrapper's own
 * hashCode.
 */
package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel
import com.netease.talnolor.httptask.comment.StarVO

class CommentLogisticsGradeViewHolderItem(val model: StarVO) : ItemModel<Any> {
    override fun getDataModel(): Any = model
    val id: Int
        get() = hashCode()
    override fun getViewType(): Int = 0x7FFFFFC8
}
