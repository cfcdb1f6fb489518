/*
 * Builds the request that fetches the gift list for one promotion id.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.shoppingcart.GiftStepListVO;

/**
 * 赠品列表获取
 */
public class GiftListRequest extends BaseWzpRequestTask {
    public GiftListRequest(long promId) {
        // The long is sent as its decimal text, so a promId of 1024 goes out as "1024".
        queryParams.put("promId", String.valueOf(promId));
    }

    @Override
    public Class getModelClass() {
        return GiftStepListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getGiftList.json";
    }
}
