package com.netease.talnolor.module.shortvideo

import convert.parseLongOrZero
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import app.playback.ShortVideoRepository
import service.CommentRepository
import com.netease.yanxuan.module.shortvideo.CommentType

/**
 * Default source pages by the numeric cursor holding the last root comment id; alternate source
 * uses scene key and the two draft cursors.
 */
suspend fun ShortVideoCommentDialog.CommentDataHelper.loadCommentPage(): VideoCommentVO =
    if (!isAlternateSource) {
        ShortVideoRepository.getVideoComments(
            latestTimestamp,
            targetId,
            pageNumber,
            parseLongOrZero(cursor),
            CommentType.ROOT.value,
            0,
            nextPage
        )
    } else {
        CommentRepository.fetchVideoComments(sceneKey, fatherId, draftContent, draftReply)
    }
