/*
 * Requests second-level category items as a JSON body, paging by the last item ID seen, and parses
 * the reply into CategoryL2ItemModel. The short constructor delegates to the full one with source
 * 0 and no sort or filter, so those two keys are left out of the body entirely.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import java.util.List;

public class CategoryL2ItemsRequest extends BaseWzpRequestTask {
    public CategoryL2ItemsRequest(long categoryId, long lastItemId, int size, String topItemIds){
        this(categoryId, lastItemId, size,0L, topItemIds,null, null);
    }

    @Override
    public Class getModelClass() {
        return CategoryL2ItemModel.class;
    }

    public CategoryL2ItemsRequest(long categoryId, long lastItemId, int size, long source, String topItemIds,
                                  ItemSortBean sort, List<CommonFilterParamVO> filter) {
        flags = 1;
        headers.put("Content-Type", "application/json");
        bodyParams.put("categoryId", categoryId);
        bodyParams.put("itemId", lastItemId);
        bodyParams.put("size", size);
        bodyParams.put("topItemId", topItemIds);
        bodyParams.put("source", source);
        // Sort and filter are added only when non-null, so the body omits the key instead of
        // carrying a null value.
        if(sort != null){
            bodyParams.put("sort", sort);
        }
        if(filter != null){
            bodyParams.put("filter", filter);
        }
    }
    @Override
    public String buildUrl() {
        return "/xhr/list/l2Items.json";
    }

}
