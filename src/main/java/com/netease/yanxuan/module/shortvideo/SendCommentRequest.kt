/*
 * Posts a comment, deriving root and parent ids from the comment being replied to and choosing one
 * of two repositories by scene.
 */
package com.netease.yanxuan.module.shortvideo

import app.playback.ShortVideoRepository as CommunityCommentRepository
import app.view.ext.parseLongOrZero
import app.shortvideo.ShortVideoRepository
import com.netease.talnolor.module.shortvideo.ShortVideoCommentDialog.CommentDataHelper
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO

class SendCommentRequest(
    private val vo: CommentDetailVO?,
    private val helper: CommentDataHelper,
    private val type: Int,
    private val content: String,
) {
    suspend fun execute(): CommentDetailVO {
        // A top-level target gives (its id, ""); a sub-comment gives (its father's id, its own
        // id), and a null vo gives ("", ""). For example, replying to sub-comment "12" under "7"
        // gives ("7", "12").
        val ids = if (vo?.isSubComment == false) {
            vo.realCommentId to ""
        } else {
            vo?.fatherComment?.realCommentId.orEmpty() to (vo?.realCommentId ?: "")
        }
        // The community call takes these ids as numbers, while the video-scene call takes the raw
        // strings.
        val rootId = ids.first.parseLongOrZero()
        val parentId = ids.second.parseLongOrZero()
        return if (helper.yxVideoScene) {
            ShortVideoRepository.fetchCommentDetail(
                helper.sceneKey,
                type,
                content,
                ids.first,
                ids.second
            )
        } else {
            CommunityCommentRepository.getCommentDetail(
                helper.latestTimestamp,
                vo?.reviewer?.userId ?: 0L,
                type,
                content,
                helper.targetId,
                helper.pageNumber,
                0L,
                rootId,
                parentId,
                if (helper.sortType == ShortVideoScene.HOME.value) ContentType.VIDEO.value else ContentType.COMMUNITY.value,
            )
        }
    }
}
