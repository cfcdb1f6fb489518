/*
 * Builds a request for the second-level category list of one category, sending the category id as
 * a string query parameter and parsing the response as SubCategoryModel.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.SubCategoryModel;

/**
 * 获取二级分类列表
 */
public class SubCategoryRequest extends BaseWzpCommonRequestTask {
  public SubCategoryRequest(long categoryId) {
    mQueryParamsMap.put("categoryId", String.valueOf(categoryId));
  }

  @Override
  public String getApi() {
    return "/xhr/list/subCate.json";
  }

  @Override
  public Class getModelClass() {
    return SubCategoryModel.class;
  }
}
