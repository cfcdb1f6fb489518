package com.netease.yanxuan.module.live.common

import com.netease.libs.neimodel.BaseModel

/**
 * 特殊场景下的直播结构
 */
data class CommonLiveInfoVO(
    var liveId: Long = 0L,
    var schemeUrl: String? = null,
    var picUrl: String? = null, //直播封面图片
    var videoUrl: String? = null, //不为空时直接使用视频直播
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var itemId: Long? = 0L,
    var pageName: String? = null,
    var forceShow: Boolean? = false,//为true时不校验startTime、endTime
) : BaseModel<Any>()
