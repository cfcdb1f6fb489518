/*
 * Carries one lucky-bag lottery's prize, claim notes, time range, join condition and rule fields
 * as nullable mutable properties.
 */
package com.netease.talnolor.module.live.request.luckybag

import com.netease.libs.neimodel.BaseModel

/**
 * All parameters have defaults, so a no-argument constructor exists; numeric codes start at 0, not
 * null.
 */
data class LuckyBagLotteryDetailForParticipantVO(
    var status: Int? = 0,
    var prizePic: String? = null,
    var prizeName: String? = null, // 奖品名称
    var prizeExplainType: Int? = 0,
    var prizeExplain: String? = null, //领奖说明
    var lotteryStartTime: Long? = 0L,
    var lotteryEndTime: Long? = 0L,
    var awardType: Int? = 0,
    var luckyNumber: Int? = 0,
    var joinConditionType: Int? = 0,
    var keywords: String? = null, // 关键字
    var ruleType: Int? = 0,
    var desc: String? = null
) : BaseModel<Any>()
