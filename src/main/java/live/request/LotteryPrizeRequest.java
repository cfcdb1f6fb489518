/*
 * Requests a lottery prize for a live stream with liveId in the query, and AppDrawResVO is the
 * model class.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.AppDrawResVO;

/**
 * 获取互动抽奖奖品
 */

public class LotteryPrizeRequest extends BaseLiveRequest {
    public LotteryPrizeRequest(long liveId, long prizeId) {
        super(liveId);
        // The prizeId argument is sent under the query key lotteryId.
        queryParams.put("lotteryId", String.valueOf(prizeId));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AppDrawResVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/draw/getPrize.json";
    }
}
