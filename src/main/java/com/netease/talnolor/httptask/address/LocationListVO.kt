package com.netease.talnolor.httptask.address

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.httptask.address.TipVO

/**
 * 获取收货地址列表的返回数据
 */
data class LocationListVO(

    var globalAddress: ShipAddressVO? = null,

    var addresses: List<ShipAddressVO>? = null,


    var footTips: TipVO? = null
) : BaseModel<Any>()
