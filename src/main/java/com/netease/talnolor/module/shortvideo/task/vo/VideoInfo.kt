/*
 * Data holder for one short video's URLs, size, ratios, publish strings and ids, built on
 * BaseModel.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

/**
 * Every parameter has a default, so it can be built with no arguments; strings start empty and
 * numbers at zero.
 */
data class VideoInfo(
    var coverUrl: String? = "",
    var duration: Int = 0,
    var height: Int = 0,
    var size: Int = 0,
    var videoId: Long = 0,
    var videoUrl: String? = "",
    var width: Int = 0,
    var title: String? = "",
    var videoCoverRatio: Float = 0f,
    var videoRatio: Float = 0f,
    var publishDay: String? = "",
    var publishTime: String? = "",
    var replyId: String? = "",
    var vid: String? = ""
) : BaseModel<Any>()
