/*
 * Finishes the load indicator after a failed page and restores the empty view only on page one.
 */
package com.netease.talnolor.module.shortvideo

fun ShortVideoCommentDialog.CommentDataHelper.onCommentListError() {
    if (nextPage == 1) {
        target.hideEmptyState()
    }
    target.setLoadComplete(false)
}
