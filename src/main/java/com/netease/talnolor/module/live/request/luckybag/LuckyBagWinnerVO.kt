package com.netease.talnolor.module.live.request.luckybag

import com.netease.libs.neimodel.BaseModel

/**
 * 中奖用户列表
 */
data class LuckyBagWinnerVO(
    var winnerList: List<String>? = null,
    var startIndex: Int? = 0,
    var endIndex: Int? = 0,
    var total: Int? = 0,
) : BaseModel<Any>()
