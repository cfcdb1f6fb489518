package com.netease.yanxuan.httptask.address

import com.netease.libs.neimodel.BaseModel

/**
 * @description 地址提示
 */
data class TipVO(
    var content: String = "",
    var schemaUrl: String = ""
) : BaseModel<Any>()
