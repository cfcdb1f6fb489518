/*
 * Holds one page of video comments: like and reply counts, the replies, and a hasNext flag with
 * two paging cursors.
 */
package com.netease.talnolor.module.shortvideo.task.vo

import com.netease.libs.neimodel.BaseModel

data class VideoCommentVO(
    var likeNum: Int = 0,
    var replyNum: Int = 0,
    var replyList: List<CommentDetailVO>? = emptyList(),
    var hasNext: Boolean = false,
    var like: Boolean = false,
    var cursor: String? = "",
    var yxCursor: String? = ""
) : BaseModel<Any>()
