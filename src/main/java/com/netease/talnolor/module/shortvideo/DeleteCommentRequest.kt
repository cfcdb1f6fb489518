/*
 * Deletes a comment once the repository's checkRecord call returns true, then removes its row
 * through the given helper at the given index.
 */
package com.netease.talnolor.module.shortvideo

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import app.shortvideo.ShortVideoRepository as CommentRepository
import app.util.ToastUtils

suspend fun ShortVideoCommentDialog.CommentDataHelper.deleteCommentRequest(
    comment: CommentDetailVO,
    helper: ShortVideoCommentDialog.CommentDataHelper,
    index: Int,
) {
    try {
        // A false result and any thrown exception both show the same failure toast and leave the
        // list as it was.
        if (CommentRepository.checkRecord(comment.realCommentId)) {
            helper.deleteCommentAt(comment, index)
        } else {
            ToastUtils.show("删除失败")
        }
    } catch (e: Exception) {
        ToastUtils.show("删除失败")
    }
}
