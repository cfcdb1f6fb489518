package com.netease.yanxuan.module.live.model

import com.netease.libs.neimodel.BaseModel

/**
 * 抽奖信息
 */
data class AppLuckyBagLotteryVO(
    var id: Long? = 0,//抽奖记录id
    var liveId: Long? = 0,//关联直播id
    var entrancePic: String? = null,//奖品入口图片
    var ruleType: Int? = 0,//抽奖规则
    var lotteryStartTime: Long? = 0,//抽奖开始时间
    var lotteryEndTime: Long? = 0,//抽奖结束时间
    var prizePic: String? = null,//赠品图片
    var prizeName: String? = null,//赠品名
    var prizeExplainType: Int? = 0,//奖品备注是否显示
    var prizeExplain: String? = null,//奖品备注
    var awardType: Int? = 0,//赠品领取方式
    var status: Int? = 0,//领取状态
) : BaseModel<Any>()
