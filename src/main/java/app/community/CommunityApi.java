package app.community;

import com.netease.talnolor.module.shortvideo.task.vo.CommentDetailVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoCommentVO;
import com.netease.talnolor.module.shortvideo.task.vo.VideoRecommendVO;

import app.retrofit.request.RequestSpec;

import app.api.annotation.Body;
import app.api.annotation.EncodedParam;
import app.api.annotation.Headers;
import app.api.annotation.RequiredApi;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface CommunityApi {

    /**
     * 回复别人的动态
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityComment", method = 1)
    Object replyTrend(@Body HashMap<String, Object> params, Continuation<? super CommentDetailVO> continuation);

    /**
     * 点赞
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityLike", method = 1)
    RequestSpec<Integer> likeComment(@Body HashMap<String, Object> params);


    /**
     * 视频列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/videotrend/recommend", method = 1)
    Object getTrendVideoList(@Body HashMap<String,Object> params, Continuation<? super VideoRecommendVO> continuation);

    /**
     * 举报社区评论
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr/communityAudit", method = 1)
    Object inform(@Body HashMap<String, Object> paramsMap, Continuation<? super Boolean> continuation);

    /**
     * 删除
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/community/xhr//communityDelete", method = 1)
    Object delete(@Body HashMap<String, Object> paramsMap, Continuation<? super Boolean> continuation);


    /**
     * 关注接口
     */
    @RequiredApi(api = "/community/xhr/relation/focus")
    RequestSpec<Boolean> focus(@EncodedParam HashMap<String, String> params);

    /**
     * 回复别人的评论
     */
    @RequiredApi(api = "/community/xhr/trend/reply")
    Object reply(@EncodedParam HashMap<String, String> params, Continuation<? super VideoCommentVO> continuation);
}
