/*
 * Fetches a live stream's lottery winning record with liveId as the only query parameter, under
 * the default type 0. The model class is LiveLotteryWinnerVO.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveLotteryWinnerVO;

/**
 * 获取互动抽奖中奖记录
 */
public class LotteryRecordRequest extends BaseLiveRequest {

    public LotteryRecordRequest(long liveId) {
        super(liveId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryWinnerVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/lottery/winner/record.json";
    }
}
