/*
 * Builds a request for the simple category list that sends the int type as a string query
 * parameter; the response is parsed as CategorySimpleModel.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategorySimpleModel;

/**
 * 获取分类列表
 */
public class CategorySimpleRequest extends BaseWzpCommonRequestTask {
  public CategorySimpleRequest(int type) {
    mQueryParamsMap.put("type", String.valueOf(type));
  }

  @Override
  public String getApi() {
    return "/xhr/list/categorySimple.json";
  }

  @Override
  public Class getModelClass() {
    return CategorySimpleModel.class;
  }
}
