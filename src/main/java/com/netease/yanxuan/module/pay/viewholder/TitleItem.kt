/*
 * Row model for a title with an optional description that reports a hover flag, true by default,
 * through ItemHoverable.
 */
package com.netease.yanxuan.module.pay.viewholder

import app.ui.callback.ItemHoverable
import com.netease.libs.neimodel.BaseModel

data class TitleItem(val title: String? = "", val desc: String? = "") : BaseModel<Any>(), ItemHoverable {
    @JvmField
    var itemHover: Boolean = true

    override fun getItemHover(): Boolean = itemHover
}
