/*
 * Fetches a simple category list for the given integer type, sent as a string query parameter, and
 * maps the reply to CategorySimpleModel.
 */
package app.api.catalog;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.category.CategorySimpleModel;

public class CategorySimpleRequest extends BaseWzpRequestTask {
    public CategorySimpleRequest(int type) {
        queryParams.put("type" , String.valueOf(type));
    }

    @Override
    public Class getModelClass() {
        return CategorySimpleModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/categorySimple.json";
    }
}
