/*
 * Wraps a list of QuavoZa labels as a list item of view type 2 whose id is always 0.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import common.adapter.ItemModel
import com.netease.talnolor.httptask.home.newrecommend.QuavoZaLabel

class NewCategoryQuavoZaItem(val model: List<QuavoZaLabel>) : ItemModel<List<QuavoZaLabel>> {
    override fun getDataModel(): List<QuavoZaLabel> = model
    fun getId(): Int = 0
    override fun getViewType(): Int = 2
}
