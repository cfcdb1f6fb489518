/*
 * Appends each comment page from the flow to the helper's shared comments list, placing every
 * top-level comment before up to three of its replies. It also updates the paging state that
 * loadCommentPage reads for the next request: hasMore, cursor, draftContent, draftReply and
 * nextPage.
 */
package com.netease.talnolor.module.shortvideo

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import kotlinx.coroutines.flow.FlowCollector

class CommentListCollector(
    private val helper: ShortVideoCommentDialog.CommentDataHelper,
) : FlowCollector<VideoCommentVO> {

    /**
     * The empty view is hidden before every page (showEmptyState hides it) and shown again, by
     * hideEmptyState, only when page one comes back empty.
     */
    override suspend fun emit(vo: VideoCommentVO) {
        helper.target.showEmptyState()
        // An empty or null page stops paging and returns before nextPage is incremented, so that
        // page number is not advanced.
        if (vo.replyList.isNullOrEmpty()) {
            helper.hasMore = false
            if (helper.nextPage == 1) {
                helper.target.hideEmptyState()
            }
            helper.target.setLoadComplete(false)
            return
        }

        // In the yx scene hasMore stays true whatever hasNext says.
        helper.hasMore = if (helper.yxVideoScene) true else vo.hasNext

        vo.replyList?.let { list ->
            val insertStart = helper.comments.size
            for (parent in list) {
                parent.isSubComment = false
                helper.comments.add(parent)

                // At most three replies are shown inline; the last one offers to expand the rest.
                val children = parent.subReply
                // Five replies give indexes 0 to 2, two replies give both, and a null list gives
                // none.
                val previewChildren = children?.subList(0, 3.coerceAtMost(children.size)) ?: emptyList()

                for ((index, child) in previewChildren.withIndex()) {
                    child.isSubComment = true
                    child.fatherComment = parent
                    if (parent.replyNum > 3 && index == previewChildren.lastIndex) {
                        child.hasMore = true
                        // With replyNum 10 and three previews, the last preview's label counts the
                        // 7 remaining replies.
                        child.hasMoreString = "展开${parent.replyNum - previewChildren.size}条回复"
                    }
                    helper.comments.add(child)
                }
            }

            val insertCount = helper.comments.size - insertStart
            // The last parent's realCommentId becomes the cursor for the next non-yx request.
            list.lastOrNull()?.realCommentId?.takeIf(String::isNotEmpty)?.also { helper.cursor = it }

            helper.target.setLoadComplete(helper.hasMore)
            // New rows are reported as one range that starts at the list's old size.
            helper.target.insertItems(insertStart, insertCount)
        }

        vo.cursor?.takeIf(String::isNotEmpty)?.also { helper.draftContent = it }
        vo.yxCursor?.takeIf(String::isNotEmpty)?.also { helper.draftReply = it }
        helper.nextPage++
    }
}
