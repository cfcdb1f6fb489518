/*
 * Fetches first-level category data for one category ID, sent as a decimal-string query parameter,
 * and maps the response to CategoryL1DataVO.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.category.CategoryL1DataVO;

public class CategoryL1Request extends BaseWzpRequestTask {

    public CategoryL1Request(long categoryId) {
        queryParams.put("categoryId", String.valueOf(categoryId));
    }

    @Override
    public Class getModelClass() {
        return CategoryL1DataVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/category/index.json";
    }
}
