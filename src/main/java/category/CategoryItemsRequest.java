/*
 * Request for category items keyed by a first-level and a second-level category id, both put in
 * the query map as decimal strings. It names a fixed API path and CategoryItemModel as its model
 * class.
 */
package category;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.category.CategoryItemModel;

public class CategoryItemsRequest extends BaseWzpCommonRequestTask {

    public CategoryItemsRequest(long categoryL1Id, long categoryL2Id) {
        mQueryParamsMap.put("categoryL1Id", String.valueOf(categoryL1Id));
        mQueryParamsMap.put("categoryL2Id", String.valueOf(categoryL2Id));
    }

    @Override
    public String getApi() {
        return "/xhr/list/item/v1/categoryl1/all.json";
    }

    @Override
    public Class getModelClass() {
        return CategoryItemModel.class;
    }

}
