/*
 * Wraps one ShipAddressVO with its list index, last-row flag and size for
 * ModifyAddressNewAddressViewHolder. id follows the model's hashCode, so equal models share an id.
 */
package com.netease.yanxuan.module.orderform.viewholder

import common.adapter.ItemModel
import com.netease.talnolor.httptask.address.ShipAddressVO

class ModifyAddressNewAddressViewHolderItem(var model: ShipAddressVO, var index: Int, var isLast: Boolean, var size: Int) : ItemModel<ShipAddressVO?> {

    override fun getDataModel(): ShipAddressVO? {
        return model
    }

    val id: Int
        get() = model.hashCode()

    override fun getViewType(): Int = 2147483597

}
