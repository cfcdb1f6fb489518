/*
 * Builds a tag item list query from eight values, each converted to a string in queryParams. It
 * uses a fixed relative path and names TagItemModel as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.TagItemModel;

public class TagItemRequest extends BaseWzpRequestTask {

    public TagItemRequest(long tagId, long lastItemID, int size, int sortType, boolean descSorted, long categoryL2Id,
                          int minPrice, int maxPrice) {
        queryParams.put("tagId", String.valueOf(tagId));
        // lastItemID is stored under the key itemId, so the key and the parameter name differ.
        queryParams.put("itemId", String.valueOf(lastItemID));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("sortType", String.valueOf(sortType));
        queryParams.put("descSorted", String.valueOf(descSorted));
        queryParams.put("categoryL2Id", String.valueOf(categoryL2Id));
        // Both price bounds are always added, even when the caller passes zero. This differs from
        // CouponAggregationRequest, where they are optional.
        queryParams.put("minPrice", String.valueOf(minPrice));
        queryParams.put("maxPrice", String.valueOf(maxPrice));
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/tagItem.json";
    }

    @Override
    public Class getModelClass() {
        return TagItemModel.class;
    }

}
