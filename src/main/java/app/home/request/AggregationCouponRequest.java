/*
 * Builds the query for the coupon list endpoint named by getApi; each constructor argument becomes
 * a string query parameter, and the reply is parsed into AggregationModel.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.AggregationModel;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class AggregationCouponRequest extends BaseWzpCommonRequestTask {

    public AggregationCouponRequest(String id, long itemId, int size, long categoryId, int sortType, boolean descSorted, String topItemId, AggregationPriceRangeModel priceRangeModel) {
        // Numbers and the boolean go out as text, so sortType 2 becomes "2" and descSorted becomes
        // "true" or "false"; id and topItemId are put in unchanged.
        mQueryParamsMap.put("id", id);
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("categoryId", String.valueOf(categoryId));
        mQueryParamsMap.put("sortType", String.valueOf(sortType));
        mQueryParamsMap.put("descSorted", String.valueOf(descSorted));
        mQueryParamsMap.put("topItemId", topItemId);

        // Without a price range model the request carries no minPrice or maxPrice at all rather
        // than default values.
        if (priceRangeModel != null) {
            mQueryParamsMap.put("minPrice", String.valueOf(priceRangeModel.minPrice));
            mQueryParamsMap.put("maxPrice", String.valueOf(priceRangeModel.maxPrice));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/list/coupon/coudan";
    }

    @Override
    public Class getModelClass() {
        return AggregationModel.class;
    }
}
