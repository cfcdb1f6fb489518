/*
 * Holds participant-side lucky-bag data: lottery details, joined flag and joined count, all
 * nullable, defaulting to null, false and 0.
 */
package com.netease.talnolor.module.live.request.luckybag

import com.netease.libs.neimodel.BaseModel

data class QueryLuckBagParticipantInfo(
    // 福袋抽奖信息
    var lotteryInfo: LuckyBagLotteryDetailForParticipantVO? = null,
    // 是否已参与
    var participated: Boolean? = false,
    // 已参与人数
    var participantNum: Int? = 0
): BaseModel<Any>()
