/*
 * Holds a lucky-bag participation result: participation and success flags plus lottery events, all
 * nullable, flags defaulting to false.
 */
package com.netease.talnolor.module.live.request.luckybag

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.live.model.event.EventStream

data class ParticipatedVO(
    // 是否已参与
    var participated: Boolean? = false,
    // 是否成功
    var success: Boolean? = false,
    // 抽奖事件
    var events: List<EventStream>? = null,
) : BaseModel<Any>()
