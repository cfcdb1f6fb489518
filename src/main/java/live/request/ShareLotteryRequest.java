/*
 * Fetches interactive lottery details for a live stream, sending liveId as a query parameter under
 * the default type 0. LiveLotteryDetailVO is the model class.
 */
package live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.LiveLotteryDetailVO;

/**
 * 获取互动抽奖详情
 */
public class ShareLotteryRequest extends BaseLiveRequest {

    public ShareLotteryRequest(long liveId) {
        super(liveId);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/lottery/share/present.json";
    }
}
