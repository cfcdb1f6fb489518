/*
 * Request that fetches a promotion's item pool from getItemPool.json, with sort, category and
 * price parameters. Each of the eleven constructor arguments becomes a query parameter via
 * String.valueOf, under the same name as the argument, so every key is sent on each request.
 * descSorted is sent as the text true or false. The reply is modeled as MergeGoodListVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodListVO;

public class MergeGoodListRequest extends BaseWzpCommonRequestTask {

    /**
     * @param promId 活动id
     */
    public MergeGoodListRequest(long promId, int skuFreightType, long itemId, int size, int sortType, boolean descSorted, long categoryId, long priceRangeId, int source, int minPrice, int maxPrice) {
        mQueryParamsMap.put("promId", String.valueOf(promId));
        mQueryParamsMap.put("skuFreightType", String.valueOf(skuFreightType));
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("sortType", String.valueOf(sortType));
        mQueryParamsMap.put("descSorted", String.valueOf(descSorted));
        mQueryParamsMap.put("categoryId", String.valueOf(categoryId));
        mQueryParamsMap.put("priceRangeId", String.valueOf(priceRangeId));
        mQueryParamsMap.put("source", String.valueOf(source));
        mQueryParamsMap.put("minPrice", String.valueOf(minPrice));
        mQueryParamsMap.put("maxPrice", String.valueOf(maxPrice));
    }


    @Override
    public String getApi() {
        return "/xhr/pelbeVia/getItemPool.json";
    }

    @Override
    public Class getModelClass() {
        return MergeGoodListVO.class;
    }
}
