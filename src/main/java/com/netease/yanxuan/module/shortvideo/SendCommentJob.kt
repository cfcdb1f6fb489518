/*
 * Sends one comment as a flow: the request result goes to SendCommentCollector, and a thrown error
 * goes to SendCommentErrorHandler.
 */
package com.netease.yanxuan.module.shortvideo

import androidx.fragment.app.DialogFragment

import com.netease.talnolor.common.extension.requestFlow
import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog.CommentDataHelper
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO

import kotlinx.coroutines.flow.catch

class SendCommentJob(
    private val vo: CommentDetailVO?,
    private val helper: CommentDataHelper,
    private val type: Int,
    private val content: String,
    private val fragment: DialogFragment,
) {
    suspend fun run() {
        requestFlow {
            SendCommentRequest(vo, helper, type, content).execute()
        }.catch {
            SendCommentErrorHandler().handle(it)
        }.collect(SendCommentCollector(helper, fragment, type, vo))
    }
}
