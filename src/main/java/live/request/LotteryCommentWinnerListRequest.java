/*
 * Fetches a comment lottery's winner list. It keeps the default type 0, so liveId, lotteryId and
 * startIndex all travel as query parameters, and the model class is
 * LiveLotteryCommentWinnerListVO.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveLotteryCommentWinnerListVO;

/**
 * 评论抽奖中奖列表
 */
public class LotteryCommentWinnerListRequest extends BaseLiveRequest {

    public LotteryCommentWinnerListRequest(long liveId, long lotteryId, int startIndex) {
        super(liveId);
        this.queryParams.put("lotteryId", String.valueOf(lotteryId));
        this.queryParams.put("startIndex", String.valueOf(startIndex));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryCommentWinnerListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/lottery/comment/winnerList.json";
    }
}
