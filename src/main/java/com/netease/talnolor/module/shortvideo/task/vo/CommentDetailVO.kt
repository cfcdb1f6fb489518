/*
 * Holds one comment or reply on a video, with its author, like and reply counts and nested replies
 * in subReply. The fields declared in the body are outside the constructor, so the data class's
 * equals, hashCode and copy ignore them.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class CommentDetailVO(
    var answer: VideoUserInfoVO? = null,
    var canEdit: Boolean = false,
    var commentContext: String? = "",
    var commentId: Long = 0L,
    var createTime: Long = 0L,
    var exLabel: Boolean = false,
    var isDelete: Boolean = false,
    var like: Boolean = false,
    var likeNum: Int = -1,
    var openTime: Long = 0L,
    var replyNum: Int = 0,
    var reviewer: VideoUserInfoVO? = null,
    var subReply: List<CommentDetailVO>? = emptyList(),
    var type: Int = 0,
    var ipLocation: String? = "",
    var replyId: String? = "",

    ) : BaseModel<Any>() {
    var fatherComment: CommentDetailVO? = null
    // 评论是否有更多子评论
    var hasMore = false
    var isSubComment = false
    // 更多评论文案
    var hasMoreString = ""

    /**
     * Prefers replyId when non-empty, else commentId; e.g. commentId 42 with replyId "" or null
     * gives "42".
     */
    val realCommentId: String
        get() {
            return if (replyId.isNullOrEmpty()) commentId.toString() else replyId.toString()
        }
}
