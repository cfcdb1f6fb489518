package com.netease.talnolor.httptask.address

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.httptask.address.TipVO

/**
 * 获取地址列表的返回数据
 */
data class AddressListVO(
    var addresses: MutableList<ShipAddressVO>? = null,
    var footTips: TipVO? = null
) : BaseModel<Any>()
