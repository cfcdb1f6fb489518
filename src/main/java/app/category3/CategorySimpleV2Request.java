/*
 * Requests the v2 simple category list with no parameters of its own, and parses the response into
 * the same CategorySimpleModel as the first version.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategorySimpleModel;

/**
 * 获取分类列表v2的接口
 */
public class CategorySimpleV2Request extends BaseWzpCommonRequestTask {

  @Override
  public String getApi() {
    return "/xhr/list/categorySimple/v2.json";
  }

  @Override
  public Class getModelClass() {
    return CategorySimpleModel.class;
  }
}
