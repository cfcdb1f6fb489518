/*
 * Sends one item id, unchanged, as the itemId query parameter to the lottery check path, with
 * CheckShareLotteryVO as the model class.
 */
package share3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;

/**
 * 分享抽奖开关
 */
public class CheckShareLotteryRequest extends BaseWzpCommonRequestTask {

    public CheckShareLotteryRequest(String itemId) {
        mQueryParamsMap.put("itemId", itemId);
    }

    @Override
    public String getApi() {
        return "/xhr/item/lottery/checkShow.json";
    }

    @Override
    public Class getModelClass() {
        return CheckShareLotteryVO.class;
    }
}
