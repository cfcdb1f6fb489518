/*
 * Builds a cart recommendation request: size, lastItemId and itemIds go in the body as strings
 * with a JSON content type, and the reply is parsed as RecGoodsListVO.
 */
package recommend;

import com.netease.talnolor.httptask.related.RecGoodsListVO;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class CartRecommendRequest extends BaseWzpCommonRequestTask {

    public CartRecommendRequest(long lastItemId, String itemIds, int size) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("size", String.valueOf(size));
        mBodyMap.put("lastItemId", lastItemId + "");
        mBodyMap.put("itemIds", itemIds + "");
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/cart.json";
    }

    @Override
    public Class getModelClass() {
        return RecGoodsListVO.class;
    }

}
