/*
 * Wraps one page of recommended videos as VideoDetailVO records, with a hasNext paging flag and a
 * t value that defaults to 2000.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class VideoRecommendVO(var hasNext: Boolean = false,   // 分页
                            var records: List<VideoDetailVO>? = emptyList(),
                            var t: Long = 2000L) : BaseModel<Any>()
