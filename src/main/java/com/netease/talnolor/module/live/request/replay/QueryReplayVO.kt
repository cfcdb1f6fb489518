/*
 * Holds a replay query result: live link, replay and more-live flags, replay details and a live
 * item, all nullable, flags defaulting false.
 */
package com.netease.talnolor.module.live.request.replay

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.live.model.LiveItemInfoVO

data class QueryReplayVO(
    var liveLink: String? = null,
    var hasReplay: Boolean? = false,
    var moreLive: Boolean? = false,
    var replayInfo: ReplayLiveVo? = null,
    var item: LiveItemInfoVO? = null
): BaseModel<Any>()
