package com.netease.yanxuan.httptask.address

import com.netease.libs.neimodel.BaseModel

/**
 * @Description 地址标签
 */
data class TagVO(
    var height: Int = 0,
    var width: Int = 0,
    var logoUrl: String = ""
) : BaseModel<Any>()
