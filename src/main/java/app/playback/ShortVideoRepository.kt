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
     * isCancel.
     */
    @JvmStatic
    fun likeContent(contentId: Long, type: Int, userId: Long, like: Boolean, topicId: Long): RequestSpec<Int> {
        val body = hashMapOf<String, Any>(
            "contentId" to contentId,
            "contentType" to type,
            "likeUserId" to userId,
            "isCancel" to like,
            "topicId" to topicId
        )
        return api.likeComment(body)
    }

    /**
     * Numbers are boxed before they go into the map.
     */
    suspend fun deleteContent(contentId: Long, type: Int, userId: Long): Boolean {
        val map = hashMapOf<String, Any>(
            "contentId" to contentId,
            "contentType" to type,
            "userId" to userId
        )
        return api.delete(map)
    }

    /**
     * excludeIdList is sent as interact. A null userId still adds the key, with a null value.
     */
    suspend fun getRecommendVideos(page: Int, pageSize: Int, excludeIdList: List<Long>, scene: Int, userId: Long?): VideoRecommendVO {
        val body = hashMapOf<String, Any?>(
            "page" to page,
            "pageSize" to pageSize,
            "interact" to excludeIdList,
            "scene" to scene,
            "userId" to userId
        )
        return api.getTrendVideoList(body)
    }

    /**
     * All query values are strings. pageSize is added only when it is nonzero, so leaving it
     * at its default 0 leaves it out.
     */
    suspend fun getVideoComments(trendId: Long, activityId: Long, activityType: Int, commentId: Long, commentType: Int, fatherCommentId: Long, page: Int, pageSize: Int = 0): VideoCommentVO {
        val queries = hashMapOf(
            "trendId" to trendId.toString(),
            "activityId" to activityId.toString(),
            "activityType" to activityType.toString(),
            "commentId" to commentId.toString(),
            "commentType" to commentType.toString(),
            "fatherCommentId" to fatherCommentId.toString(),
            "page" to page.toString()
        )
        if (pageSize != 0) {
            queries["pageSize"] = pageSize.toString()
        }
        return api.reply(queries)
    }

    /**
     * The comment's text, content, is sent as context.
     */
    suspend fun getCommentDetail(trendId: Long, replyUserId: Long, commentType: Int, content: String?, activityId: Long, activityType: Int, officialId: Long, rootId: Long, parentId: Long, contentType: Int): CommentDetailVO {
        val body = hashMapOf<String, Any?>(
            "trendId" to trendId,
            "replyUserId" to replyUserId,
            "commentType" to commentType,
            "context" to content,
            "activityId" to activityId,
            "activityType" to activityType,
            "officialId" to officialId,
            "rootId" to rootId,
            "parentId" to parentId,
            "contentType" to contentType
        )
        return api.replyTrend(body)
    }

    /**
     * Builds the same map as deleteContent but sends it through inform (the audit request).
     */
    suspend fun reportContent(contentId: Long, type: Int, userId: Long): Boolean {
        val map = hashMapOf<String, Any>(
            "contentId" to contentId,
            "contentType" to type,
            "userId" to userId
        )
        return api.inform(map)
    }

}
