/*
 * Unlike the query-based requests, this one declares a JSON Content-Type and fills bodyParams
 * rather than queryParams. It puts paging, sort and filter values there, with CategoryItemV2Model
 * as the response type.
 */
package app.request.home.category;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.category.CategoryItemV2Model;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;

import java.util.List;

public class CategoryItemV2Request extends BaseWzpRequestTask {

    /**
     * @param categoryL1Id 分类ID
     * @param size         请求数据条数
     * @param lastItemID   上次请求数据的最后一个商品ID
     * @param categoryL2Id 上次请求数据的最后一个二级分类ID
     */
    public CategoryItemV2Request(long categoryL1Id, int size, long lastItemID, long categoryL2Id,
                                 ItemSortBean sortBean, List<CommonFilterParamVO> filter) {
        // bodyParams keeps typed values rather than strings: longs and ints stay numeric, and the
        // sort bean and filter list are put in unconverted.
        headers.put("Content-Type", "application/json;");
        // The keys differ from the parameter names: categoryL1Id is stored as categoryId,
        // lastItemID as lastItemId, and categoryL2Id as lastCateL2Id.
        bodyParams.put("categoryId", categoryL1Id);
        bodyParams.put("size", size);
        bodyParams.put("lastItemId", lastItemID);
        bodyParams.put("lastCateL2Id", categoryL2Id);
        bodyParams.put("sort", sortBean);
        bodyParams.put("filter", filter);
    }

    @Override
    public String buildUrl() {
        return "/xhr/v2/list/item.json";
    }

    @Override
    public Class getModelClass() {
        return CategoryItemV2Model.class;
    }

}
