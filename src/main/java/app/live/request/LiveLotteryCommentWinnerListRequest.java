/*
 * Requests a comment-lottery winner list from startIndex under the default method 0: liveId,
 * lotteryId and startIndex all go in the query as strings, and the reply maps to
 * LiveLotteryCommentWinnerListVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveLotteryCommentWinnerListVO;

public class LiveLotteryCommentWinnerListRequest extends LiveBaseRequest {

    public LiveLotteryCommentWinnerListRequest(long id, long lotteryId, int startIndex){
        super(id);
        mQueryParamsMap.put("lotteryId", String.valueOf(lotteryId));
        mQueryParamsMap.put("startIndex", String.valueOf(startIndex));
    }

    @Override
    public String getApi() {
        return "/xhr/live/lottery/comment/winnerList.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryCommentWinnerListVO.class;
    }
}
