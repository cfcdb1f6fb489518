/*
 * Item-list request that puts its six arguments into the body map under their own names instead of
 * the query map, and sets a JSON content type header. The sort bean and filter list are stored as
 * given, and the model class is CategoryItemV2Model.
 */
package category;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.category.CategoryItemV2Model;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import java.util.List;

public class CategoryItemsV2Request extends BaseWzpCommonRequestTask {

    public CategoryItemsV2Request(long categoryId, int size, long lastItemId, long lastCateL2Id, ItemSortBean sort, List<CommonFilterParamVO> filter) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("categoryId", categoryId);
        mBodyMap.put("size", size);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("lastCateL2Id", lastCateL2Id);
        mBodyMap.put("sort", sort);
        mBodyMap.put("filter", filter);
    }

    @Override
    public String getApi() {
        return "/xhr/v2/list/item.json";
    }

    @Override
    public Class getModelClass() {
        return CategoryItemV2Model.class;
    }

}
