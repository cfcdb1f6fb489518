/*
 * Holds one item in a live sale ranking; the rank and both prices are kept as strings, and every
 * field is nullable.
 */
package com.netease.yanxuan.module.live.model

import com.netease.libs.neimodel.BaseModel

data class EventSaleRankVO(
    var itemId: Long? = 0,  // 商品ID

    var rank: String? = null,  // 排名

    var picUrl: String? = null,  // 商品图片

    var livePrice: String? = null,  // 当前价格

    var originPrice: String? = null  // 商品原价
) : BaseModel<Any>()
