/*
 * Declares the community endpoints as annotated interface methods: replying to a post or a
 * comment, liking, the recommended video list, reporting, deleting and following. The request
 * layer reads each method's `@RequiredApi` path. `@Body` maps travel as a JSON body, matching the
 * `Content-Type` header on those methods, and `@EncodedParam` maps travel as encoded parameters
 * with no header. Suspend methods hand back the parsed result directly. `likeComment` and `focus`
 * return a `RequestSpec` for the caller to run.
 */
package app.community

import app.api.annotation.Body
import app.api.annotation.EncodedParam
import app.api.annotation.Headers
import app.api.annotation.RequiredApi
import app.retrofit.request.RequestSpec
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO

/**
 * Map value types differ by call. `replyTrend` and `getTrendVideoList` accept null values, while
 * the other body calls and the encoded-param calls do not.
 */
interface CommunityApi {

    /**
     * 回复别人的动态
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityComment", method = 1)
    suspend fun replyTrend(@Body params: HashMap<String, Any?>): CommentDetailVO

    /**
     * 点赞
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityLike", method = 1)
    fun likeComment(@Body params: HashMap<String, Any>): RequestSpec<Int>


    /**
     * 视频列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/videotrend/recommend", method = 1)
    suspend fun getTrendVideoList(@Body params: HashMap<String, Any?>): VideoRecommendVO

    /**
     * 举报社区评论
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityAudit", method = 1)
    suspend fun inform(@Body paramsMap: HashMap<String, Any>): Boolean

    /**
     * 删除
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr//communityDelete", method = 1)
    suspend fun delete(@Body paramsMap: HashMap<String, Any>): Boolean


    /**
     * 关注接口
     */
    @RequiredApi(api = "/community/xhr/relation/focus")
    fun focus(@EncodedParam params: HashMap<String, String>): RequestSpec<Boolean>

    /**
     * 回复别人的评论
     */
    @RequiredApi(api = "/community/xhr/trend/reply")
    suspend fun reply(@EncodedParam params: HashMap<String, String>): VideoCommentVO
}
