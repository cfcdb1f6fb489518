/*
 * Puts a first-level and a second-level category id into queryParams as decimal strings, under the
 * keys categoryL1Id and categoryL2Id. It uses a fixed relative path and names CategoryItemModel as
 * the response type.
 */
package app.request.home.category;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.category.CategoryItemModel;

public class CategoryItemRequest extends BaseWzpRequestTask {

    public CategoryItemRequest(long categoryl1Id, long categoryl2Id) {
        queryParams.put("categoryL1Id", String.valueOf(categoryl1Id));
        queryParams.put("categoryL2Id", String.valueOf(categoryl2Id));
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/item/v1/categoryl1/all.json";
    }

    @Override
    public Class getModelClass() {
        return CategoryItemModel.class;
    }

}
