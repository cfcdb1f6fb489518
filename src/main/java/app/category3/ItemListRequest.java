/*
 * Builds a paged JSON-body request for the v2 item list, with AllProductsVO as the response type;
 * the caller chooses the page, not the page size.
 */
package app.category3;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.AllProductsVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class ItemListRequest extends BaseWzpCommonRequestTask {
  public ItemListRequest(int page, ItemSortBean bean, String itemIdsStr) {
    mMethod = 1;
    mHeaderMap.put("Content-Type", "application/json");
    mBodyMap.put("page", page);
    // The page size is fixed at 20. sort and itemIdsStr are put even when null.
    mBodyMap.put("size", 20);
    mBodyMap.put("sort", bean);
    mBodyMap.put("itemIdsStr", itemIdsStr);
  }

  @Override
  public String getApi() {
    return "/xhr/list/v2/items";
  }

  @Override
  public Class<? extends BaseModel> getModelClass() {
    return AllProductsVO.class;
  }
}
