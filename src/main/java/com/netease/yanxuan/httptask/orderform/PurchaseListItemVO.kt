package com.netease.yanxuan.httptask.orderform

import com.netease.libs.neimodel.BaseModel

// 晒单似曾相识tab 里面的商品
class PurchaseListItemVO : BaseModel<Any?>() {
    // 商品id
    var itemId: Long = 0L

    // 商品sku
    var skuId = 0

    // 商品图片
    var picUrl: String = ""
}
