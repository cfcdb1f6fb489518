package com.netease.yanxuan.module.orderform.viewholder.item

import common.adapter.ItemModel

class CommentExpertTitleViewHolderItem(val text: String) : ItemModel<String> {
    override val dataModel: String
        get() = text
    /**
     * Identity hash of this wrapper, so wrappers with equal text get different ids.
     */
    val id: Int
        get() = hashCode()
    override val viewType: Int
        get() = 0x7FFFFFC9
}
