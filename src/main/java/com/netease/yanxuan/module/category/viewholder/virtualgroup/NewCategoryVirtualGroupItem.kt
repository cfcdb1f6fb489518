/*
 * Wraps a CategoryL2ItemModel as a list item of view type 29 and returns it as its data model;
 * getId derives its id from hashCode.
 */
package com.netease.yanxuan.module.category.viewholder.virtualgroup

import com.netease.talnolor.httptask.category.CategoryL2ItemModel
import common.adapter.ItemModel

class NewCategoryVirtualGroupItem(val model: CategoryL2ItemModel) : ItemModel<CategoryL2ItemModel> {

    override fun getDataModel(): CategoryL2ItemModel {
        return model
    }

    fun getId(): Int {
        return hashCode()
    }

    override fun getViewType(): Int {
        return 29
    }
}
