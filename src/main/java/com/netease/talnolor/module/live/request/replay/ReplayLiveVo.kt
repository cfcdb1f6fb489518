/*
 * Holds replay details: anchor, video URL and view count, all nullable, with view count defaulting
 * to zero.
 */
package com.netease.talnolor.module.live.request.replay

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.live.model.LiveAnchorVO

data class ReplayLiveVo(
    var anchor: LiveAnchorVO? = null,
    var videoUrl: String? = null,
    var viewCount: Int? = 0
): BaseModel<Any>()
