/*
 * Builds a JSON-body request for the category items list. The constructor sets the method code and
 * JSON content type, then fills the body with paging, category, sort and filter fields and an
 * experiment flag. getApi and getModelClass supply the path and CategoryL2ItemModel as the
 * response type.
 */
package app.category3;

import com.netease.talnolor.abtest2.tester.EJLMExperiment;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import java.util.List;

public class CategoryItemsRequest extends BaseWzpCommonRequestTask {

  public CategoryItemsRequest(long categoryId, long itemId, int size,
                              long l1CategoryId, long source, String topItemId,
                              ItemSortBean itemSortBean, List<CommonFilterParamVO> filters, String itemIdsStr, long categoryGroupId, int kind) {
    // Method code 1 is set together with a JSON Content-Type header because every parameter goes
    // into mBodyMap rather than the query map.
    mMethod = 1;
    mHeaderMap.put("Content-Type", "application/json");

    mBodyMap.put("categoryId", categoryId);
    mBodyMap.put("itemId", itemId);
    mBodyMap.put("size", size);
    mBodyMap.put("l1CategoryId", l1CategoryId);
    mBodyMap.put("topItemId", topItemId);
    mBodyMap.put("source", source);
    mBodyMap.put("kind", kind);
    // sort, filter and categoryGroupId are left out of the body when null or not positive, while
    // topItemId and itemIdsStr are put even when null.
    if (itemSortBean != null) {
      mBodyMap.put("sort", itemSortBean);
    }
    if (filters != null) {
      mBodyMap.put("filter", filters);
    }
    mBodyMap.put("itemIdsStr", itemIdsStr);
    // The flag is read from the experiment singleton once, when the request object is built, and
    // stored as a plain value.
    mBodyMap.put("defaultByRcmd", EJLMExperiment.getInstance().isArithmetic());
    if (categoryGroupId > 0) {
      mBodyMap.put("categoryGroupId", categoryGroupId);
    }
  }

  @Override
  public String getApi() {
    return "/xhr/list/category/items";
  }

  @Override
  public Class getModelClass() {
    return CategoryL2ItemModel.class;
  }
}
