/*
 * Requests items under a tag with sorting, second-level category and price filters; every argument
 * is sent as a string query parameter and the reply is parsed into TagItemModel.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.TagItemModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class TagItemRequest extends BaseWzpCommonRequestTask {

    public TagItemRequest(long tagId, long itemId, int size, int sortType, boolean descSorted, long categoryL2Id, int minPrice, int maxPrice) {
        mQueryParamsMap.put("tagId", String.valueOf(tagId));
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("sortType", String.valueOf(sortType));
        mQueryParamsMap.put("descSorted", String.valueOf(descSorted));
        mQueryParamsMap.put("categoryL2Id", String.valueOf(categoryL2Id));
        // Unlike AggregationCouponRequest, prices are always sent, so a 0 here goes out as "0"
        // rather than being left off.
        mQueryParamsMap.put("minPrice", String.valueOf(minPrice));
        mQueryParamsMap.put("maxPrice", String.valueOf(maxPrice));
    }

    @Override
    public String getApi() {
        return "/xhr/list/tagItem.json";
    }

    @Override
    public Class getModelClass() {
        return TagItemModel.class;
    }
}
