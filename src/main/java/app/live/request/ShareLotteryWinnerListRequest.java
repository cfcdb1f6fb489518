/*
 * Requests the share-lottery winner list under the default method 0, with liveId and lotteryId as
 * query strings, and parses the reply as AppShareLotteryWinnerVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.live.model.AppShareLotteryWinnerVO;

public class ShareLotteryWinnerListRequest extends LiveBaseRequest {

    public ShareLotteryWinnerListRequest(long id, long lotteryId) {
        super(id);
        mQueryParamsMap.put("lotteryId", String.valueOf(lotteryId));
    }

    @Override
    public String getApi() {
        return "/xhr/live/lottery/share/winnerList.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AppShareLotteryWinnerVO.class;
    }
}
