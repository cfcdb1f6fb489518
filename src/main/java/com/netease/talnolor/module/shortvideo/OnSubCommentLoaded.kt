/*
 * Completes a reply load: it clears the loading mark, advances the page and passes any replies to
 * replaceSubComments for the root comment.
 */
package com.netease.talnolor.module.shortvideo

import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO

fun ShortVideoCommentDialog.CommentDataHelper.onSubCommentLoaded(
    commentId: String,
    rootCommentId: String,
    vo: VideoCommentVO?,
) {
    loadedSubCommentIds.remove(commentId)
    // A first load moves the page from 1 to 2, even when vo is null.
    commentIndexMap[commentId] = (commentIndexMap[commentId] ?: 1) + 1
    vo?.replyList?.let { replaceSubComments(rootCommentId, it) }
}
