/*
 * Data holder for a video author's profile that chooses the avatar and name to show by isOfficial.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class VideoUserInfoVO(
    var floorOwner: Boolean = false,
    var isOfficial: Boolean = false,
    var nickName: String? = "",
    var officialImg: String? = "",
    var superMember: Int = 0,
    var trendOwner: Boolean = false,
    var userAvatar: String? = "",
    var userId: Long = 0,
    var userLevel: Int = 0,
    var userName: String? = "",
    var schemeUrl: String? = null,
    var authorTid: String? = "",
) : BaseModel<Any>() {
    /**
     * The selected field is returned unchecked, so the result can be null or empty.
     */
    fun getAvatar(): String? {
        return if (isOfficial) {
            this.officialImg
        } else {
            this.userAvatar
        }
    }

    /**
     * Never returns null: a null name falls back to a fixed label, but an empty name is returned
     * as is.
     */
    fun getName(): String {
        return if (isOfficial) {
            this.nickName ?: "严选官方号"
        } else {
            this.userName ?: "严选用户"
        }
    }

    /**
     * 作者真实id
     */
    val realAuthorId: String?
        get() = if (authorTid.isNullOrEmpty()) userId.toString() else authorTid
}
