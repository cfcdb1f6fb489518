/*
 * Declares the live room's lucky bag requests as annotated interface methods: each RequiredApi
 * path names the endpoint, and the live and lottery ids passed as PathParam values tie each call
 * to one bag.
 */
package app.live.luckybag

import app.api.annotation.Body
import app.api.annotation.Headers
import app.api.annotation.PathParam
import app.api.annotation.RequiredApi
import app.retrofit.request.RequestSpec
import com.netease.libs.neimodel.BaseModel
import com.netease.talnolor.module.live.request.luckybag.LuckyBagLotteryResult
import com.netease.talnolor.module.live.request.luckybag.LuckyBagWinnerVO
import com.netease.talnolor.module.live.request.luckybag.ParticipatedVO
import com.netease.talnolor.module.live.request.luckybag.QueryLuckBagParticipantInfo

/**
 * Lucky bag endpoints. The suspend calls return the parsed result; getLotteryResult returns a
 * RequestSpec for the caller to run.
 */
interface LuckyBagApi {

    @RequiredApi(api = "/xhr/live/lottery/luckyBag/participantInfo.json")
    suspend fun getParticipantInfo(
        @PathParam("liveId") liveId: String,
        @PathParam("lotteryId") lotteryId: String
    ): QueryLuckBagParticipantInfo

    /**
     * startIndex and endIndex are passed as strings and bound the slice of the result list that is
     * asked for.
     */
    @RequiredApi(api = "/xhr/live/lottery/luckyBag/lotteryResult.json")
    fun getLotteryResult(
        @PathParam("liveId") liveId: String, @PathParam("lotteryId") lotteryId: String,
        @PathParam("startIndex") startIndex: String, @PathParam("endIndex") endIndex: String
    ): RequestSpec<LuckyBagLotteryResult>

    /**
     * Asks for its list by the same startIndex and endIndex strings as getLotteryResult.
     */
    @RequiredApi(api = "/xhr/live/lottery/luckyBag/winnerList.json")
    suspend fun getWinnerList(
        @PathParam("liveId") liveId: String, @PathParam("lotteryId") lotteryId: String,
        @PathParam("startIndex") startIndex: String, @PathParam("endIndex") endIndex: String
    ): LuckyBagWinnerVO

    /**
     * No id is passed as a parameter, and the answer is a BaseModel whose payload is typed only as
     * Any.
     */
    @RequiredApi(api = "/xhr/live/riskUser.json")
    suspend fun checkRiskUser(): BaseModel<Any>

    /**
     * The only call with method = 1 and a Body: the map goes as the request body, declared as JSON
     * by the Headers line, instead of as PathParam values.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/xhr/live/eventStream/luckyBag/participate.json", method = 1)
    suspend fun participate(@Body requestBody: HashMap<String, Any>): ParticipatedVO
}
