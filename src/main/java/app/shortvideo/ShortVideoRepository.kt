/*
 * Turns short-video, sign-in, card and payment calls into parameter maps and hands them to one
 * VideoApi instance. The three JvmStatic methods are plain functions that return a RequestSpec,
 * while the rest are suspend functions returning the parsed response. Only requestCardPoll and
 * pollCardResult check login, and both skip the network when no user is logged in. Several calls
 * send a single key with an empty string value as their whole body.
 */
package app.shortvideo

import app.account.UserSession
import app.network.RequestFactoryHolder
import app.retrofit.request.RequestSpec
import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.BindPayResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardPollResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SubscribeResultVO

object ShortVideoRepository {

    /**
     * Created once, when the object is first used, so every call shares this client.
     */
    private val api: VideoApi = RequestFactoryHolder.getInstance().requestFactory.create(VideoApi::class.java)

    /**
     * JvmStatic lets Java callers invoke this as a static method on ShortVideoRepository.
     */
    @JvmStatic
    fun queryVideoLike(videoId: String): RequestSpec<Boolean> {
        return api.addLike(hashMapOf("videoId" to videoId))
    }

    @JvmStatic
    fun queryVideoCollect(videoId: String): RequestSpec<Boolean> {
        return api.cancelLike(hashMapOf("videoId" to videoId))
    }

    @JvmStatic
    fun queryAuthorFollow(authorTid: String): RequestSpec<Boolean> {
        return api.followAuthor(hashMapOf("authorTid" to authorTid))
    }

    suspend fun requestCardPoll(paramData: HashMap<String, String>): Any {
        // A logged-out caller gets a bare Any() back instead of a response, so callers cannot tell
        // the two cases apart by the declared return type.
        return if (!UserSession.isLogin()) {
            Any()
        } else api.triggerTask(paramData)
    }

    suspend fun requestSignQuery(paramData: HashMap<String, String>): Any {
        return api.reportAction(paramData)
    }

    suspend fun requestSign(): SignResultVO {
        return api.signIn(
            paramData = HashMap<String, String>().apply {
                put("signCmd", "")
            })
    }

    suspend fun querySign(queryState: Int): SignQueryVO {

        return api.querySign(paramData = HashMap<String, Int>().apply {
            // Unlike the other bodies, this map holds an Int value.
            put("queryState", queryState)
        })
    }

    suspend fun requestSubscribe(): SubscribeResultVO {

        return api.subscribe(paramData = HashMap<String, String>().apply {
            put("signCmd", "")
        })
    }

    suspend fun requestPreHeat(): Any {
        return api.preHeat(paramData = HashMap<String, String>().apply {
            put("preHeat", "")
        })
    }


    suspend fun pollCardResult(): CardPollResultVO? {
        if (!UserSession.isLogin()) return null

        return api.pollCard(paramData = HashMap<String, String>().apply {
            put("param", "")
        })
    }


    suspend fun bindPay(
        authCode: String,
        platformCode: String?
    ): BindPayResultVO {
        val map = hashMapOf("authCode" to authCode)
        // A null platformCode sends accountType "1"; for example bindPay("x", null) sends authCode
        // "x" and accountType "1".
        map["accountType"] = platformCode ?: "1"
        return api.bindPay(map)
    }

    suspend fun checkRecord(videoId: String): Boolean {
        return api.deleteComment(hashMapOf("id" to videoId))
    }

    suspend fun fetchVideoRecommend(
        lastVid: String?,
        authorTid: String?,
        containLastVid: Boolean,
        lastPublishTime: String?
    ): VideoRecommendVO {
        // Null arguments stay in the map as null values rather than being dropped, and
        // containLastVid goes in as a Boolean.
        return api.pullRecommend(
            hashMapOf(
                "lastVid" to lastVid,
                "authorTid" to authorTid,
                "containLastVid" to containLastVid,
                "lastPublishTime" to lastPublishTime
            )
        )
    }

    suspend fun fetchVideoComments(
        videoId: String?,
        replyId: String?,
        cursor: String?,
        yxCursor: String?
    ): VideoCommentVO {
        // cursor and yxCursor go through toString(), so a null arrives as the text "null", while a
        // null videoId or replyId stays null.
        return api.getComment(
            hashMapOf(
                "videoId" to videoId,
                "replyId" to replyId,
                "cursor" to cursor.toString(),
                "yxCursor" to yxCursor.toString()
            )
        )
    }

    suspend fun fetchCommentDetail(
        videoId: String?,
        commentType: Int,
        context: String?,
        rootId: String?,
        parentId: String?
    ): CommentDetailVO {
        // rootId and parentId get the same toString() treatment, so null becomes "null";
        // commentType stays an Int.
        return api.publishComment(
            hashMapOf(
                "videoId" to videoId,
                "commentType" to commentType,
                "context" to context,
                "rootId" to rootId.toString(),
                "parentId" to parentId.toString()
            )
        )
    }
}
