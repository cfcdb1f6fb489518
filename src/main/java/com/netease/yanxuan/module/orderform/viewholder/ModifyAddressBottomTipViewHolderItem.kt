/*
 * Wraps a tip string as a list item with a fixed view type; getId hashes the string, so equal tips
 * share an id.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel

class ModifyAddressBottomTipViewHolderItem(var content: String) : ItemModel<String> {

    override fun getDataModel(): String {
        return content
    }

    override fun getViewType(): Int {
        return 2147483596
    }

    fun getId(): Int {
        return content.hashCode()
    }
}
