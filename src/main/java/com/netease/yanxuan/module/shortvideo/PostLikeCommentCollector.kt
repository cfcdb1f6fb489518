/*
 * When a like request emits, flips the comment's like state, adjusts its count and redraws that
 * row.
 */
package com.netease.yanxuan.module.shortvideo

import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog.CommentDataHelper
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO

import kotlinx.coroutines.flow.FlowCollector

class PostLikeCommentCollector(
    private val vo: CommentDetailVO,
    private val helper: CommentDataHelper,
    private val position: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The count is changed before `like` flips, since the old value sets the direction: liked
        // with 5 becomes 4, unliked with 5 becomes 6; the emitted value is unused.
        vo.likeNum = if (vo.like) vo.likeNum - 1 else vo.likeNum + 1
        vo.like = !vo.like
        helper.target.refreshItem(position)
    }
}
