/*
 * Mutable data model holding a topic's Long id, name and scheme link.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class TopicTitleVO(
        var topicId: Long = 0,
        var name: String? = "",
        var schemeUrl: String? = "",
) : BaseModel<Any>()
