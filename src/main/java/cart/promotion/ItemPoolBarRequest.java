/*
 * Builds the request for the item-pool cart guide bar of one promotion.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;

/**
 * 商品池-购物车导览bar接口
 */
public class ItemPoolBarRequest extends BaseWzpRequestTask {

    public ItemPoolBarRequest(long promotionId) {
        // The key here is promotionId, while the gift and item-pool requests use promId.
        queryParams.put("promotionId", String.valueOf(promotionId));
    }

    @Override
    public Class getModelClass() {
        return MergeGoodBarVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getItemPoolBar.json";
    }
}
