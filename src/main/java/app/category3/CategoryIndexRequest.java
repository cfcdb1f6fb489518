/*
 * Builds a request for the category index endpoint whose query string carries the category id and
 * a fixed source of 3; the response is parsed as CategoryL1DataVO.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryL1DataVO;

/**
 * 分类一级页
 */

public class CategoryIndexRequest extends BaseWzpCommonRequestTask {
  public CategoryIndexRequest(long categoryId) {
    mQueryParamsMap.put("categoryId", String.valueOf(categoryId));
    mQueryParamsMap.put("source", String.valueOf(3));
  }

  @Override
  public String getApi() {
    return "/xhr/category/index.json";
  }

  @Override
  public Class getModelClass() {
    return CategoryL1DataVO.class;
  }
}
