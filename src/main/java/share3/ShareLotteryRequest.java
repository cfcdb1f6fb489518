/*
 * Share-lottery draw request for one item. The id goes unchanged into the same itemId query
 * parameter the lottery check request uses, and ShareLotteryVO is the model class.
 */
package share3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.share.ShareLotteryVO;

/**
 * 参与分享抽奖
 */
public class ShareLotteryRequest extends BaseWzpCommonRequestTask {
    public ShareLotteryRequest(String itemId) {
        mQueryParamsMap.put("itemId", itemId);
    }

    @Override
    public String getApi() {
        return "/xhr/item/lottery/draw.json";
    }

    @Override
    public Class getModelClass() {
        return ShareLotteryVO.class;
    }
}
