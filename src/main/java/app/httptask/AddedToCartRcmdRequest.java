/*
 * Requests recommendations after an add to cart. It sends the source item id, a sku payload and a
 * sku count in a JSON body and parses the reply into AddedToCartRcmdVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.AddedToCartRcmdVO;

/**
 * 加购推荐
 */

public class AddedToCartRcmdRequest extends BaseWzpCommonRequestTask {

    public AddedToCartRcmdRequest(long sourceItemId, Object skuPayload, int skuCount) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("sourceItemId", sourceItemId);
        // skuPayload goes into the body as the object itself, not as a pre-serialized JSON string.
        mBodyMap.put("skuPayload", skuPayload);
        mBodyMap.put("skuCount", skuCount);
    }

    @Override
    public String getApi() {
        return "/xhr/item/addCartRecommendItemList.json";
    }

    @Override
    public Class<AddedToCartRcmdVO> getModelClass() {
        return AddedToCartRcmdVO.class;
    }
}
