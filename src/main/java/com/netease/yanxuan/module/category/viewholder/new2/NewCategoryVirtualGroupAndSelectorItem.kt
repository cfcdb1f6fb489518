/*
 * Wraps a CategorySelectorViewModel as a sticky header item of view type 30, which
 * NewCategoryVirtualGroupAndSelectorHolder binds.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import sticky.header.StickyHeaderItem
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel

class NewCategoryVirtualGroupAndSelectorItem(val model: CategorySelectorViewModel) : StickyHeaderItem<CategorySelectorViewModel> {
    override fun getDataModel(): CategorySelectorViewModel = model
    /**
     * This is a plain class, so hashCode is per instance, and two items with the same model still
     * get different ids.
     */
    fun getId(): Int = hashCode()
    override fun getViewType(): Int = 30
    override fun getHolderClass(): Class<NewCategoryVirtualGroupAndSelectorHolder> =
        NewCategoryVirtualGroupAndSelectorHolder::class.java

    override fun ignoreWhenAutoScrollHeader() = false
}
