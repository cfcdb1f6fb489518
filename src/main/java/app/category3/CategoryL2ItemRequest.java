/*
 * Builds a JSON-body request for second-level category items through three constructors that chain
 * down to the full one. The shorter forms fill the missing arguments with defaults: source 0, no
 * sort, no filter, and a categoryGroupId of 0, which the full constructor then leaves out of the
 * body. The response is parsed as CategoryL2ItemModel.
 */
package app.category3;

import com.netease.talnolor.abtest2.tester.EJLMExperiment;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import java.util.List;

public class CategoryL2ItemRequest extends BaseWzpCommonRequestTask {
  /**
   * @param categoryId   分类id
   * @param itemId       商品id
   * @param size         每页请求的商品数
   * @param l1CategoryId 一级分类id
   * @param topItemId    置顶商品id
   * @param itemIdsStr   列表中商品id字符串
   */
  public CategoryL2ItemRequest(long categoryId, long itemId, int size, long l1CategoryId, String topItemId, String itemIdsStr) {
    // Passes source 0 and a null sort and filter, so the body carries source 0 and has no sort or
    // filter key.
    this(categoryId, itemId, size, l1CategoryId, 0L, topItemId, null, null, itemIdsStr);
  }

  public CategoryL2ItemRequest(long categoryId, long itemId, int size, long l1CategoryId, long source, String topItemId,
                               ItemSortBean itemSortBean, List<CommonFilterParamVO> filters, String itemIdsStr) {
    // A categoryGroupId of 0 fails the positive check below, so requests built through this
    // constructor send no categoryGroupId.
    this(categoryId, itemId, size, l1CategoryId, source, topItemId, itemSortBean, filters, itemIdsStr, 0L);
  }

  public CategoryL2ItemRequest(long categoryId, long itemId, int size, long l1CategoryId, long source, String topItemId,
                               ItemSortBean itemSortBean, List<CommonFilterParamVO> filters, String itemIdsStr, long categoryGroupId) {
    // Method code 1 pairs with the JSON header; all parameters go into mBodyMap, none into the
    // query map.
    mMethod = 1;
    mHeaderMap.put("Content-Type", "application/json");

    mBodyMap.put("categoryId", categoryId);
    mBodyMap.put("itemId", itemId);
    mBodyMap.put("size", size);
    mBodyMap.put("l1CategoryId", l1CategoryId);
    mBodyMap.put("topItemId", topItemId);
    mBodyMap.put("source", source);
    // Sort and filter keys are omitted when null, and categoryGroupId when not positive. Every
    // other key, including a null topItemId or itemIdsStr, is always put.
    if (itemSortBean != null) {
      mBodyMap.put("sort", itemSortBean);
    }
    if (filters != null) {
      mBodyMap.put("filter", filters);
    }
    mBodyMap.put("itemIdsStr", itemIdsStr);
    if (categoryGroupId > 0) {
      mBodyMap.put("categoryGroupId", categoryGroupId);
    }
    // defaultByRcmd holds the experiment singleton's isArithmetic value at construction time,
    // after all the optional keys have been decided.
    mBodyMap.put("defaultByRcmd", EJLMExperiment.getInstance().isArithmetic());
  }

  @Override
  public String getApi() {
    return "/xhr/list/l2Items.json";
  }

  @Override
  public Class getModelClass() {
    return CategoryL2ItemModel.class;
  }
}
