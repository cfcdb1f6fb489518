/*
 * Requests another page of replies under a comment and marks it in loadedSubCommentIds, which
 * onSubCommentLoaded or onSubCommentError clear.
 */
package com.netease.talnolor.module.shortvideo

import app.view.ext.parseLongOrZero
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import app.playback.ShortVideoRepository
import com.netease.yanxuan.module.shortvideo.CommentType

suspend fun ShortVideoCommentDialog.CommentDataHelper.loadSubCommentPage(
    commentId: String,
    rootCommentId: String,
): VideoCommentVO? {
    loadedSubCommentIds.add(commentId)
    // The page number comes from commentIndexMap and is 1 for a comment that has no entry yet.
    val pageIndex = commentIndexMap[commentId] ?: 1
    return if (yxVideoScene) {
        // The yx scene has no reply paging and returns null, which onSubCommentLoaded ignores.
        null
    } else {
        ShortVideoRepository.getVideoComments(
            latestTimestamp,
            targetId,
            pageNumber,
            rootCommentId.parseLongOrZero(),
            CommentType.SUB.value,
            commentId.parseLongOrZero(),
            pageIndex,
            5
        )
    }
}
