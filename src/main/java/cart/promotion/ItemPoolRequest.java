/*
 * Builds the item-pool query for a promotion. It turns each filter, sort and paging argument into
 * a string query parameter and names the endpoint and model class.
 */
package cart.promotion;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.yanxuan.httptask.shoppingcart.MergeGoodListVO;

/**
 * 商品池接口
 */
public class ItemPoolRequest extends BaseWzpRequestTask {

    public ItemPoolRequest(long promId, long itemId, int quantity,
                           int sort, boolean descSorted, long categoryId,
                           long priceRangeId, int source, int purchaseMinPriceRange, int purchaseMaxPriceRange) {
        queryParams.put("promId", String.valueOf(promId));
        queryParams.put("itemId", String.valueOf(itemId));
        // The quantity argument goes out under the key size, not quantity.
        queryParams.put("size", String.valueOf(quantity));
        // The sort argument is sent as sortType, and descSorted is sent as the text true or false.
        queryParams.put("sortType", String.valueOf(sort));
        queryParams.put("descSorted", String.valueOf(descSorted));
        queryParams.put("categoryId", String.valueOf(categoryId));
        queryParams.put("priceRangeId", String.valueOf(priceRangeId));
        queryParams.put("source", String.valueOf(source));
        // The purchase price bounds are sent as minPrice and maxPrice. Since they are ints, a
        // bound of 99 becomes "99".
        queryParams.put("minPrice", String.valueOf(purchaseMinPriceRange));
        queryParams.put("maxPrice", String.valueOf(purchaseMaxPriceRange));
    }

    @Override
    public Class getModelClass() {
        return MergeGoodListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getItemPool.json";
    }
}
