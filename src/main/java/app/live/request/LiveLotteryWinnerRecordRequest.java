/*
 * Sends just the live id as a query parameter under the default method 0 and maps the reply to
 * LiveLotteryWinnerVO.
 */
package app.live.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.module.live.model.LiveLotteryWinnerVO;

public class LiveLotteryWinnerRecordRequest extends LiveBaseRequest {

    public LiveLotteryWinnerRecordRequest(long id) {
        super(id);
    }

    @Override
    public String getApi() {
        return "/xhr/live/lottery/winner/record.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return LiveLotteryWinnerVO.class;
    }
}
