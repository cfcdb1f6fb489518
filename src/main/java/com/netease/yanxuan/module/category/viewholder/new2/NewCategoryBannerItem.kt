/*
 * Wraps a banner list as a list item with view type 1 and a fixed id of 0, returning the list
 * unchanged as its data model.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import com.netease.talnolor.httptask.category.CategoryBannerVO
import common.adapter.ItemModel

class NewCategoryBannerItem(val model: List<CategoryBannerVO>) : ItemModel<List<CategoryBannerVO>> {
    override fun getDataModel(): List<CategoryBannerVO> = model

    fun getId(): Int = 0

    override fun getViewType(): Int = 1
}
