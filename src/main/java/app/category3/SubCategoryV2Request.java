/*
 * Works like SubCategoryRequest but against the v2 path: the category id goes into the query
 * string and the response is parsed as SubCategoryModel.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.SubCategoryModel;

/**
 * 获取二级分类列表
 */
public class SubCategoryV2Request extends BaseWzpCommonRequestTask {
  public SubCategoryV2Request(long categoryId) {
    mQueryParamsMap.put("categoryId", String.valueOf(categoryId));
  }

  @Override
  public String getApi() {
    return "/xhr/list/subCate/v2.json";
  }

  @Override
  public Class getModelClass() {
    return SubCategoryModel.class;
  }
}
