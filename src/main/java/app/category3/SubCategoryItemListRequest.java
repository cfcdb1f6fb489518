/*
 * Builds a JSON-body request for a subcategory's item list, paged by the id of the last item seen,
 * with SubCategoryDataVO as the response type.
 */
package app.category3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.SubCategoryDataVO;

public class SubCategoryItemListRequest extends BaseWzpCommonRequestTask {
  /**
   * The path is a public static field that is not final, so getApi returns whatever value the
   * field holds at call time.
   */
  public static String API_PATH = "/xhr/category/v2/item/list.json";

  public SubCategoryItemListRequest(long groupId, long categoryId, long lastItemId, int size, String itemIds, String rcmdIdsStr) {
    mMethod = 1;
    mHeaderMap.put("Content-Type", "application/json");
    // The ids and the size are sent as strings here, unlike CategoryL2ItemRequest, which puts raw
    // numbers in its body.
    mBodyMap.put("groupId", String.valueOf(groupId));
    mBodyMap.put("categoryId", String.valueOf(categoryId));
    mBodyMap.put("lastItemId", String.valueOf(lastItemId));
    mBodyMap.put("size", String.valueOf(size));
    mBodyMap.put("itemIds", itemIds);
    mBodyMap.put("rcmdIdsStr", rcmdIdsStr);
  }

  @Override
  public String getApi() {
    return API_PATH;
  }

  @Override
  public Class getModelClass() {
    return SubCategoryDataVO.class;
  }
}
