package com.netease.yanxuan.httptask.orderform

import com.netease.libs.neimodel.BaseModel

// 物质激励
class MaterialIncentiveVO : BaseModel<Any?>() {
    // 图片url
    var picUrl: String = ""

    // 跳转地址
    var schemeUrl: String = ""
}
