package com.netease.talnolor.httptask.userpage.userdetail

import com.netease.libs.neimodel.BaseModel

/**
 * 气泡
 *
 */
data class PointsBubbleVO(
    // 气泡的文本内容
    var content: String? = "",
    // 显示时长
    var showTime: Long = 1000L,
    // 弹出类型
    var popType: Int = 0,
    // 弹出数据
    var popData: String? = "",
) : BaseModel<Any>()
