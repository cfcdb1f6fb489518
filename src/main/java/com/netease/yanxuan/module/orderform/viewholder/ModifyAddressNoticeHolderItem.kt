/*
 * Carries one notice string for ModifyAddressNoticeHolder. id is the string's hashCode, so equal
 * notices share an id.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel

class ModifyAddressNoticeHolderItem(var notice: String) : ItemModel<String?> {

    override fun getDataModel(): String? = notice

    val id: Int
        get() = notice.hashCode()

    override fun getViewType(): Int = 2147483601
}
