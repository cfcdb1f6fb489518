/*
 * Requests the items in a sub-category, paging by the last item ID and a page size. All values are
 * sent as query strings, and the reply is parsed into SubCategoryDataVO.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.category.SubCategoryDataVO;

public class SubCategoryItemsRequest extends BaseWzpRequestTask {

    public SubCategoryItemsRequest(long groupId, long categoryId, long lastItemId, int size, String itemIds) {
        queryParams.put("groupId", String.valueOf(groupId));
        queryParams.put("categoryId", String.valueOf(categoryId));
        queryParams.put("lastItemId", String.valueOf(lastItemId));
        queryParams.put("size", String.valueOf(size));
        // itemIds is passed through as given, while the numeric fields above are converted with
        // String.valueOf.
        queryParams.put("itemIds", itemIds);
    }

    @Override
    public Class getModelClass() {
        return SubCategoryDataVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/category/item/list.json";
    }
}
