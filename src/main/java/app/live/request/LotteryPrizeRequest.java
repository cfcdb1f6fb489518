/*
 * Asks for a draw prize under the default method 0, so liveId and lotteryId both go in the query
 * as strings; the reply maps to AppDrawResVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.AppDrawResVO;

public class LotteryPrizeRequest extends LiveBaseRequest {

    public LotteryPrizeRequest(long liveId, long lotteryId) {
        super(liveId);
        mQueryParamsMap.put("lotteryId", String.valueOf(lotteryId));
    }

    @Override
    public String getApi() {
        return "/xhr/live/draw/getPrize.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AppDrawResVO.class;
    }
}
