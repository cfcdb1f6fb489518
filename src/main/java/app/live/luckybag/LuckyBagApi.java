package app.live.luckybag;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryResult;
import com.netease.talnolor.module.live.request.luckybag.LuckyBagWinnerVO;
import com.netease.talnolor.module.live.request.luckybag.ParticipatedVO;
import com.netease.talnolor.module.live.request.luckybag.QueryLuckBagParticipantInfo;

import app.retrofit.request.RequestSpec;

import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.api.annotation.PathParam;
import app.api.annotation.RequiredApi;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * Lucky bag endpoints. Methods that take a Continuation are Kotlin suspend-style calls: they
 * return Object, which is either the result or a suspension marker.
 */
public interface LuckyBagApi {

    @RequiredApi(api = "/xhr/live/lottery/luckyBag/participantInfo.json")
    Object getParticipantInfo(@PathParam("liveId") String liveId, @PathParam("lotteryId") String lotteryId,
                              Continuation<? super QueryLuckBagParticipantInfo> continuation);

    /**
     * Paged by startIndex and endIndex, passed as strings. Returns a RequestSpec instead of
     * suspending.
     */
    @RequiredApi(api = "/xhr/live/lottery/luckyBag/lotteryResult.json")
    RequestSpec<LuckyBagLotteryResult> getLotteryResult(@PathParam("liveId") String liveId, @PathParam("lotteryId") String lotteryId,
                                                 @PathParam("startIndex") String startIndex, @PathParam("endIndex") String endIndex);

    @RequiredApi(api = "/xhr/live/lottery/luckyBag/winnerList.json")
    Object getWinnerList(@PathParam("liveId") String liveId, @PathParam("lotteryId") String lotteryId,
                         @PathParam("startIndex") String startIndex, @PathParam("endIndex") String endIndex,
                         Continuation<? super LuckyBagWinnerVO> continuation);

    @RequiredApi(api = "/xhr/live/riskUser.json")
    Object checkRiskUser(Continuation<? super BaseModel> continuation);

    /**
     * The map is serialized as the JSON body, matching the declared Content-Type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/xhr/live/eventStream/luckyBag/participate.json", method = 1)
    Object participate(@Body HashMap<String, Object> requestBody,
                       Continuation<? super ParticipatedVO> continuation);
}
