/*
 * Selects add-buy items for a promotion. It sends the id and the selected SKU id string as query
 * parameters and reads a GiftStepListVO back.
 */
package pelbevia;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.shoppingcart.GiftStepListVO;

public class SelectAddBuyRequest extends BaseWzpRequestTask {
    public SelectAddBuyRequest(long promId, String selectedSkuIds) {
        queryParams.put("promId", String.valueOf(promId));
        // selectedSkuIds is passed through exactly as the caller formatted it.
        queryParams.put("selectedSkuIds", selectedSkuIds);
    }

    @Override
    public Class getModelClass() {
        return GiftStepListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/selectAddBuy.json";
    }
}
