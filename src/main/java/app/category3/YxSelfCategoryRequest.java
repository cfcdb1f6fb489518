/*
 * Builds a request for the self-operated category list, parsed into YxSelfCategoryListVO; the
 * constructor accepts a category id, but the request itself carries no parameters.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.YxSelfCategoryListVO;

/**
 * 获取自营分类
 */
public class YxSelfCategoryRequest extends BaseWzpCommonRequestTask {
  public YxSelfCategoryRequest(long categoryId) {
    // categoryId 不作为请求参数
  }

  @Override
  public String getApi() {
    return "/xhr/list/yxSelfCategory.json";
  }

  @Override
  public Class getModelClass() {
    return YxSelfCategoryListVO.class;
  }
}
