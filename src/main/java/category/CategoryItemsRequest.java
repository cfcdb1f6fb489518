package category;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.category.CategoryItemModel;

public class CategoryItemsRequest extends BaseWzpCommonRequestTask {

    /**
     * Both category ids are sent as decimal strings in the query.
     */
    public CategoryItemsRequest(long l1, long l2) {
        mQueryParamsMap.put("categoryL1Id", String.valueOf(l1));
        mQueryParamsMap.put("categoryL2Id", String.valueOf(l2));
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
