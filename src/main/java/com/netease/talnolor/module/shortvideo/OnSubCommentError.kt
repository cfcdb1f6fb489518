/*
 * Removes the loading mark that loadSubCommentPage set, without advancing the page.
 */
package com.netease.talnolor.module.shortvideo

fun ShortVideoCommentDialog.CommentDataHelper.onSubCommentError(commentId: String) {
    loadedSubCommentIds.remove(commentId)
}
