/*
 * Builds a JSON-body request for one page of the all-products list and parses the reply into
 * AllProductsVO. The page size is fixed at 20, so callers choose only the page number and a sort.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.AllProductsVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

public class AllProductsRequest extends BaseWzpRequestTask {
    public AllProductsRequest(int page, ItemSortBean sort) {
        // Flag value 1 and the JSON content type are set together, as in the other request here
        // that sends a JSON body.
        flags = 1;
        headers.put("Content-Type", "application/json");
        bodyParams.put("page", page);
        bodyParams.put("size", 20);
        bodyParams.put("sort", sort);
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return AllProductsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/items.json";
    }
}
