/*
 * Carries only the live id, added to the query under the default method 0, and parses the reply as
 * LiveLotteryDetailVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.LiveLotteryDetailVO;

public class LiveLotteryDetailRequest extends LiveBaseRequest {

    public LiveLotteryDetailRequest(long id) {
        super(id);
    }

    @Override
    public String getApi() {
        return "/xhr/live/lottery/share/present.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryDetailVO.class;
    }
}
