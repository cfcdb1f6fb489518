/*
 * Builds the request that checks whether lottery info should be shown for one item.
 */
package share.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.share.CheckShareLotteryVO;

/**
 * 检测是否显示抽奖信息
 */

public class CheckShareLotteryRequest extends BaseWzpRequestTask {
    public CheckShareLotteryRequest(String itemId) {
        // The itemId is already a String and is put in unchanged, with no null check.
        queryParams.put("itemId", itemId);
    }

    @Override
    public Class getModelClass() {
        return CheckShareLotteryVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/lottery/checkShow.json";
    }
}
