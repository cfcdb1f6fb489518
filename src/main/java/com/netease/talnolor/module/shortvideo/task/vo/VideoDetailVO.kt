/*
 * Holds one video's details and counts; every constructor property has a default, so an instance
 * can be built with no arguments.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class VideoDetailVO(
    var bizId: Long = 0L,
    var creator: VideoUserInfoVO? = null,
    var like: Boolean = false,
    var likeNum: Int = 0,
    var replyNum: Int = 0,
    var topicList: List<TopicTitleVO>? = emptyList(),
    var videoInfo: VideoInfo? = null,
    var itemList: List<ItemVO>? = emptyList(),
    // explicit accessor names keep this apart from the accessors of "following"
    @get:JvmName("getIsFollowing") @set:JvmName("setIsFollowing")
    var isFollowing: Boolean = false,
    var title: String? = "",
    var content: String? = "",
    var extra: String? = "",
    var activity: ActivityVO? = null,
    var shareUrl: String? = "",
    var following: Boolean = false,
    var videoDesc: String? = ""
) : BaseModel<Any>() {
    /**
     * Because it sits outside the constructor, scene is left out of the generated equals,
     * hashCode, toString and copy.
     */
    var scene = 0
}
