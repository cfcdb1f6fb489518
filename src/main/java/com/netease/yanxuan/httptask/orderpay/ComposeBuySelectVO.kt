package com.netease.yanxuan.httptask.orderpay

import com.netease.libs.neimodel.BaseModel

/**
 * @description 切换的数据
 */
data class ComposeBuySelectVO(
    var skuId: Long = 0L,
    var checked: Boolean = false, // 是否选中
    var bizInfo: String? = "", // 业务信息
    var changed: Boolean? = false, // 当前sku规格是否发生了变更
    var switchSkuId: Long? = 0L // 切换后的规格Id
) : BaseModel<Any>()
