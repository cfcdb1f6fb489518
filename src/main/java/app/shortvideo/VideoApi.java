package app.shortvideo;

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.BindPayResultVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardPollResultVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignQueryVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SubscribeResultVO;

import app.api.annotation.RequiredApi;
import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.retrofit.request.RequestSpec;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface VideoApi {

    /**
     * The first three calls return a RequestSpec for the caller to run. The rest take a
     * Continuation that receives the typed result, and their Object return is passed back to that
     * mechanism.
     */
    @RequiredApi(api = "/video/author/follow", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    RequestSpec<Boolean> followAuthor(@Body HashMap<String, String> params);

    /**
     * Add and cancel take an Object-valued map, so a body may carry non-string values such as
     * numbers.
     */
    @RequiredApi(api = "/video/like/add", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    RequestSpec<Boolean> addLike(@Body HashMap<String, Object> params);

    @RequiredApi(api = "/video/like/cancel", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    RequestSpec<Boolean> cancelLike(@Body HashMap<String, Object> params);

    /**
     * Only this call takes Integer values in its body.
     */
    @RequiredApi(api = "/video/sign/query", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object querySign(@Body HashMap<String, Integer> param, Continuation<? super SignQueryVO> cont);

    @RequiredApi(api = "/video/sign/sign", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object signIn(@Body HashMap<String, String> param, Continuation<? super SignResultVO> cont);

    @RequiredApi(api = "/video/sign/subscribe", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object subscribe(@Body HashMap<String, String> param, Continuation<? super SubscribeResultVO> cont);

    /**
     * Declared with Continuation<Object>, so the response is not mapped to a model. triggerTask
     * and preHeat are the same.
     */
    @RequiredApi(api = "/video/action/report", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object reportAction(@Body HashMap<String, String> param, Continuation<Object> cont);

    /**
     * Object values let a comment body mix strings with numeric ids.
     */
    @RequiredApi(api = "/video/comment/publish", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object publishComment(@Body HashMap<String, Object> param, Continuation<? super CommentDetailVO> cont);

    @RequiredApi(api = "/video/comment/getComment", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object getComment(@Body HashMap<String, String> param, Continuation<? super VideoCommentVO> cont);

    @RequiredApi(api = "/video/comment/delete", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object deleteComment(@Body HashMap<String, Object> param, Continuation<? super Boolean> cont);

    /**
     * Returns a VideoRecommendVO. The map may hold non-string paging values.
     */
    @RequiredApi(api = "/video/content/pull", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object pullRecommend(@Body HashMap<String, Object> param, Continuation<? super VideoRecommendVO> cont);

    @RequiredApi(api = "/video/task/trigger", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object triggerTask(@Body HashMap<String, String> param, Continuation<Object> cont);

    @RequiredApi(api = "/video/task/card/poll", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object pollCard(@Body HashMap<String, String> param, Continuation<? super CardPollResultVO> cont);

    @RequiredApi(api = "/video/task/bind/pay", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object bindPay(@Body HashMap<String, String> param, Continuation<? super BindPayResultVO> cont);

    @RequiredApi(api = "/video/task/preHeat", method = 1)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Object preHeat(@Body HashMap<String, String> param, Continuation<Object> cont);
}
