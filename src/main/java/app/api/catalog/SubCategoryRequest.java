/*
 * Fetches the sub-categories of one category ID, sent as a decimal query string, and maps the
 * response to SubCategoryModel.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.category.SubCategoryModel;

public class SubCategoryRequest extends BaseWzpRequestTask {

    public SubCategoryRequest(long categoryId) {
        queryParams.put("categoryId", String.valueOf(categoryId));
    }

    @Override
    public Class getModelClass() {
        return SubCategoryModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/subCate.json";
    }
}
