/*
 * Declares the short-video endpoints as one service interface: every method carries a RequiredApi
 * path with method 1, the same JSON Content-Type header, and a single Body map as its request
 * body. Each endpoint's map value type (String, Int, Any or nullable) is fixed in its signature,
 * so callers build the map to match it.
 */
package app.shortvideo

import app.api.annotation.Body
import app.api.annotation.Headers
import app.api.annotation.RequiredApi
import app.retrofit.request.RequestSpec
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.BindPayResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardPollResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SubscribeResultVO

interface VideoApi {

    /**
     * The first three calls return a RequestSpec for the caller to run. The rest suspend until the
     * typed result arrives.
     */
    @RequiredApi(api = "/video/author/follow", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun followAuthor(@Body params: HashMap<String, String>): RequestSpec<Boolean>

    /**
     * Takes the same map type and returns the same RequestSpec<Boolean> as cancelLike; only the
     * path differs, so the caller picks the endpoint to add or cancel.
     */
    @RequiredApi(api = "/video/like/add", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun addLike(@Body params: HashMap<String, Any>): RequestSpec<Boolean>

    @RequiredApi(api = "/video/like/cancel", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun cancelLike(@Body params: HashMap<String, Any>): RequestSpec<Boolean>

    /**
     * querySign is the only call whose body map holds Int values; signIn and subscribe take String
     * values.
     */
    @RequiredApi(api = "/video/sign/query", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun querySign(@Body paramData: HashMap<String, Int>): SignQueryVO

    @RequiredApi(api = "/video/sign/sign", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun signIn(@Body paramData: HashMap<String, String>): SignResultVO

    @RequiredApi(api = "/video/sign/subscribe", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun subscribe(@Body paramData: HashMap<String, String>): SubscribeResultVO

    /**
     * Returns Any, so the response is not mapped to a model. triggerTask and preHeat are the same.
     */
    @RequiredApi(api = "/video/action/report", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun reportAction(@Body paramData: HashMap<String, String>): Any

    /**
     * The Any? value type lets a caller put a null value under a key, so the body map may hold
     * keys without data.
     */
    @RequiredApi(api = "/video/comment/publish", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun publishComment(@Body paramData: HashMap<String, Any?>): CommentDetailVO

    /**
     * String? values let a key carry null here as well, unlike the other calls with all-String
     * maps.
     */
    @RequiredApi(api = "/video/comment/getComment", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun getComment(@Body paramData: HashMap<String, String?>): VideoCommentVO

    /**
     * deleteComment suspends and gives the Boolean itself, unlike the like and follow calls, which
     * hand back a RequestSpec<Boolean>.
     */
    @RequiredApi(api = "/video/comment/delete", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun deleteComment(@Body paramData: HashMap<String, Any>): Boolean

    /**
     * Values may be null here too, and the result maps to VideoRecommendVO.
     */
    @RequiredApi(api = "/video/content/pull", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun pullRecommend(@Body paramData: HashMap<String, Any?>): VideoRecommendVO

    @RequiredApi(api = "/video/task/trigger", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun triggerTask(@Body paramData: HashMap<String, String>): Any

    /**
     * pollCard and bindPay map their responses to typed models, unlike triggerTask and preHeat
     * around them, which return Any.
     */
    @RequiredApi(api = "/video/task/card/poll", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun pollCard(@Body paramData: HashMap<String, String>): CardPollResultVO

    @RequiredApi(api = "/video/task/bind/pay", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun bindPay(@Body paramData: HashMap<String, String>): BindPayResultVO

    @RequiredApi(api = "/video/task/preHeat", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun preHeat(@Body paramData: HashMap<String, String>): Any
}
