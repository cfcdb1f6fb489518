package app.playback

import app.community.CommunityApi
import app.network.RequestFactoryHolder
import app.retrofit.request.RequestSpec
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO

/**
 * @description 短视网络请求层
 */
object ShortVideoRepository {

    /**
     * Created once, when the class loads, from the shared request factory. Every request here goes
     * through it.
     */
    val api: CommunityApi = RequestFactoryHolder.getInstance().requestFactory.create(CommunityApi::class.java)

    /**
     * Both values are sent as strings, so isCancel becomes "true" or "false".
     */
    @JvmStatic
    fun followUser(followUserId: Long, isCancel: Boolean): RequestSpec<Boolean> {
        val body = hashMapOf(
            "focusUserId" to followUserId.toString(),
            "isCancel" to isCancel.toString()
        )
        return api.focus(body)
    }

    /**
     * Values go in unconverted as boxed numbers and a boolean. The like flag is sent under
     * isCancel, and from is sent under topicId.
     */
    @JvmStatic
    fun likeContent(videoId: Long, type: Int, userId: Long, like: Boolean, from: Long): RequestSpec<Int> {
        val body = hashMapOf<String, Any>(
            "contentId" to videoId,
            "contentType" to type,
            "likeUserId" to userId,
            "isCancel" to like,
            "topicId" to from
        )
        return api.likeComment(body)
    }

    /**
     * Numbers are boxed before they go into the map.
     */
    suspend fun queryLikeStatus(videoId: Long, type: Int, userId: Long): Boolean {
        val map = hashMapOf<String, Any>(
            "contentId" to videoId,
            "contentType" to type,
            "userId" to userId
        )
        return api.delete(map)
    }

    /**
     * excludeIdList is sent as interact and topicId as userId. A null topicId still adds the key,
     * with a null value.
     */
    suspend fun getRecommendVideos(page: Int, pageSize: Int, excludeIdList: List<Long>, scene: Int, topicId: Long?): VideoRecommendVO {
        val body = hashMapOf<String, Any?>(
            "page" to page,
            "pageSize" to pageSize,
            "interact" to excludeIdList,
            "scene" to scene,
            "userId" to topicId
        )
        return api.getTrendVideoList(body)
    }

    /**
     * All query values are strings. pageSize is added only when page is nonzero, so leaving page
     * at its default 0 leaves it out.
     */
    suspend fun getVideoComments(videoId: Long, commentId: Long, videoAuthorId: Int, authorId: Long, fromCategory: Int, pageNum: Long, pageIndex: Int, page: Int = 0): VideoCommentVO {
        val queries = hashMapOf(
            "trendId" to videoId.toString(),
            "activityId" to commentId.toString(),
            "activityType" to videoAuthorId.toString(),
            "commentId" to authorId.toString(),
            "commentType" to fromCategory.toString(),
            "fatherCommentId" to pageNum.toString(),
            "page" to pageIndex.toString()
        )
        if (page != 0) {
            queries["pageSize"] = page.toString()
        }
        return api.reply(queries)
    }

    /**
     * Arguments map to keys by position, not by name. For example, authorId is sent as trendId,
     * and the String trendId is sent as context.
     */
    suspend fun getCommentDetail(authorId: Long, currentUid: Long, uid: Int, trendId: String?, authorId2: Long, topicId: Int, commentId: Long, commentType: Long, replyId: Long, replyContent: Int): CommentDetailVO {
        val body = hashMapOf<String, Any?>(
            "trendId" to authorId,
            "replyUserId" to currentUid,
            "commentType" to uid,
            "context" to trendId,
            "activityId" to authorId2,
            "activityType" to topicId,
            "officialId" to commentId,
            "rootId" to commentType,
            "parentId" to replyId,
            "contentType" to replyContent
        )
        return api.replyTrend(body)
    }

    /**
     * Builds the same map as queryLikeStatus but sends it through inform (the audit request).
     */
    suspend fun queryFavorStatus(videoId: Long, type: Int, userId: Long): Boolean {
        val map = hashMapOf<String, Any>(
            "contentId" to videoId,
            "contentType" to type,
            "userId" to userId
        )
        return api.inform(map)
    }

}
