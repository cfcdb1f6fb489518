/*
 * Builds the request that draws a share lottery for one item.
 */
package share.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.share.ShareLotteryVO;

/**
 * 分享抽奖
 */

public class ShareLotteryDrawRequest extends BaseWzpRequestTask {
    public ShareLotteryDrawRequest(String itemId) {
        // The itemId is put in as given; the same key is used by CheckShareLotteryRequest.
        queryParams.put("itemId", itemId);
    }

    @Override
    public Class getModelClass() {
        return ShareLotteryVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/lottery/draw.json";
    }
}
