/*
 * Describes one product tab with a title, a description, its items and a link.
 */
package com.netease.yanxuan.httptask.orderform

import com.netease.libs.neimodel.BaseModel

/**
 * Reading itemList before it is assigned throws UninitializedPropertyAccessException.
 */
class PurchaseListVO : BaseModel<Any?>() {
    // tab 标题
    var title: String = ""

    // 描述
    var desc: String = ""

    // 晒单似曾相识商品列表
    lateinit var itemList: List<PurchaseListItemVO>

    var targetUrl = ""

    var currentIndex: Int = 0
}
