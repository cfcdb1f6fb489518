/*
 * Applies a sent comment: it first tells the target the dialog's send finished, then adds a
 * root-type comment at the top or inserts a reply under its parent.
 */
package com.netease.yanxuan.module.shortvideo

import androidx.fragment.app.DialogFragment

import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog.CommentDataHelper
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO

import kotlinx.coroutines.flow.FlowCollector

class SendCommentCollector(
    private val helper: CommentDataHelper,
    private val fragment: DialogFragment,
    private val type: Int,
    private val parent: CommentDetailVO?,
) : FlowCollector<CommentDetailVO> {
    override suspend fun emit(value: CommentDetailVO) {
        helper.target.onCommentSent(fragment)
        if (type == CommentType.ROOT.value) {
            helper.addTopComment(value)
        } else {
            // A reply with no answer user, or one whose userId is 0, is pointed at the parent's
            // reviewer.
            if (value.answer != null) {
                if (value.answer?.userId == 0L) {
                    value.answer = parent?.reviewer
                }
            } else {
                value.answer = parent?.reviewer
            }
            // If the parent or its id is null, nothing is inserted.
            parent?.realCommentId?.let { helper.insertSubComment(it, value) }
        }
    }

}
