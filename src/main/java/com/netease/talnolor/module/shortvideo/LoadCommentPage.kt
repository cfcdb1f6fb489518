/*
 * Fetches the next page of top-level comments, and yxVideoScene picks which repository serves it.
 */
package com.netease.talnolor.module.shortvideo

import app.view.ext.parseLongOrZero
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import app.playback.ShortVideoRepository
import app.shortvideo.ShortVideoRepository as CommentRepository
import com.netease.yanxuan.module.shortvideo.CommentType

suspend fun ShortVideoCommentDialog.CommentDataHelper.loadCommentPage(): VideoCommentVO =
    if (!yxVideoScene) {
        // Outside the yx scene the page is addressed by nextPage and by the cursor, which is
        // converted with parseLongOrZero.
        ShortVideoRepository.getVideoComments(
            latestTimestamp,
            targetId,
            pageNumber,
            cursor.parseLongOrZero(),
            CommentType.ROOT.value,
            0,
            nextPage
        )
    } else {
        // The yx scene pages with draftContent and draftReply, which CommentListCollector fills
        // from the previous page's cursor and yxCursor.
        CommentRepository.fetchVideoComments(sceneKey, fatherId, draftContent, draftReply)
    }
