package com.netease.talnolor.httptask.category

import com.netease.libs.neimodel.BaseModel
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO

/**
 * 分类页直播的返回数据
 */
data class CategoryLiveVO(
    var liveInfo: CommonLiveInfoVO? = null
) : BaseModel<Any>()
