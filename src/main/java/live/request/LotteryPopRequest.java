/*
 * Fetches extra popup data for a lottery share. It sends only liveId, as a query parameter under
 * the default type 0, and LiveLotteryPop is the model class.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveLotteryPop;

/**
 * 获取互动抽奖额外弹框信息
 */
public class LotteryPopRequest extends BaseLiveRequest {

    public LotteryPopRequest(long liveId) {
        super(liveId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryPop.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/lottery/share/pop.json";
    }
}
