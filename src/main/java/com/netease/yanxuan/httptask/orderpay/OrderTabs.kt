/*
 * Model holding integer tabs; the list is empty by default, not null.
 */
package com.netease.yanxuan.httptask.orderpay

import com.netease.libs.neimodel.BaseModel

class OrderTabs : BaseModel<Any>() {
    var tabs: List<Int> = emptyList()
}
