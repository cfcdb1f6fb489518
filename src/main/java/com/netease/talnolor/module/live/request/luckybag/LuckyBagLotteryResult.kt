/*
 * Wraps a lottery's detail together with its winner names and several yes/no flags as one result
 * object.
 */
package com.netease.talnolor.module.live.request.luckybag

import com.netease.libs.neimodel.BaseModel

/**
 * Flags default to false; the detail object and lists default to null.
 */
data class LuckyBagLotteryResult(
    var lotteryInfo: LuckyBagLotteryDetailForParticipantVO? = null,
    var winnerList: List<String>? = null,
    var participated: Boolean? = false,
    var winLive:Boolean? = false,
    var winLottery: Boolean? = false,
    var needPopup:Boolean? = false,
    var notPrizeExplain: String? = null
) : BaseModel<Any>()
