/*
 * Builds the request that changes the selected gifts for one promotion, sending the promotion id
 * and the chosen sku ids.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.shoppingcart.GiftStepListVO;

/**
 * 赠品更改获取
 */
public class SelectGiftRequest extends BaseWzpRequestTask {
    public SelectGiftRequest(long promId, String ids) {
        queryParams.put("promId", String.valueOf(promId));
        // The ids string is passed through as given, with no formatting or null check here.
        queryParams.put("selectedSkuIds", ids);
    }

    @Override
    public Class getModelClass() {
        return GiftStepListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/selectGift.json";
    }
}
