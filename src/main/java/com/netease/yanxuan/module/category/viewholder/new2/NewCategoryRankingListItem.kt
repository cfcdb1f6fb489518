package com.netease.yanxuan.module.category.viewholder.new2

import common.adapter.ItemModel
import com.netease.talnolor.httptask.category.CategoryRcmdModuleVO

/**
 * It always reports id 0 and view type 11, whatever the model holds.
 */
class NewCategoryRankingListItem(val model: CategoryRcmdModuleVO) : ItemModel<CategoryRcmdModuleVO> {
    override fun getDataModel(): CategoryRcmdModuleVO = model
    fun getId(): Int = 0
    override fun getViewType(): Int = 11
}
