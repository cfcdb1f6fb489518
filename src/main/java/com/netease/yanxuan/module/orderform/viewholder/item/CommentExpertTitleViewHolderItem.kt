/*
 * Wraps a title string as an adapter item; the string itself is the data model, and the view type
 * is a constant.
 */
package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel

class CommentExpertTitleViewHolderItem(val text: String) : ItemModel<String> {
    override fun getDataModel(): String = text
    val id: Int
        get() = hashCode()
    override fun getViewType(): Int = 0x7FFFFFC9
}
