/*
 * Sends a like for a comment and returns the request's integer result, or 0 in the yx scene or
 * when the response is null.
 */
package com.netease.talnolor.module.shortvideo

import com.netease.retrofit.awaitRequest
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import app.playback.ShortVideoRepository
import com.netease.yanxuan.module.shortvideo.ContentType

suspend fun ShortVideoCommentDialog.CommentDataHelper.postLikeComment(
    vo: CommentDetailVO,
): Int =
    if (yxVideoScene) {
        0
    } else {
        ShortVideoRepository.likeContent(
            vo.commentId,
            ContentType.COMMENT.value,
            vo.reviewer?.userId ?: 0L,
            vo.like,
            0
        ).awaitRequest(false) ?: 0
    }
