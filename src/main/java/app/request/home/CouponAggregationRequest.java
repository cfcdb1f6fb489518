/*
 * Builds a query for a fixed relative path from list, sort and paging values, each stored in
 * queryParams as a string. AggregationModel is named as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.AggregationModel;
import com.netease.yanxuan.module.coupon.model.AggregationPriceRangeModel;

public class CouponAggregationRequest extends BaseWzpRequestTask {

    public CouponAggregationRequest(String id, long itemId, int size, long categoryId, int sortType, boolean descSorted,
                                    String topItemId, AggregationPriceRangeModel priceRange) {
        // id and topItemId are stored exactly as given. The numeric and boolean arguments go
        // through String.valueOf, so descSorted becomes "true" or "false".
        queryParams.put("id", id);
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("categoryId", String.valueOf(categoryId));
        queryParams.put("sortType", String.valueOf(sortType));
        queryParams.put("descSorted", String.valueOf(descSorted));
        queryParams.put("topItemId", topItemId);


        // The price bounds are optional and come as a pair: a null priceRange adds neither
        // minPrice nor maxPrice, so one never appears without the other.
        if (priceRange != null) {
            queryParams.put("minPrice", String.valueOf(priceRange.minPrice));
            queryParams.put("maxPrice", String.valueOf(priceRange.maxPrice));
        }
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/coupon/coudan";
    }

    @Override
    public Class getModelClass() {
        return AggregationModel.class;
    }


}
