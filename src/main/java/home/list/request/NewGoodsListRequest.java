/*
 * Builds a JSON-body request for the newItem endpoint carrying source, page size, lastItemId, a
 * sort bean and a filter list, and parses the reply as NewGoodsItemModel. Unlike
 * CategoryNewItemRequest, the caller chooses the page size and adds sort and filter objects, which
 * go into the body map as given.
 */
package home.list.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.home.newitem.NewGoodsItemModel;

import java.util.List;

public class NewGoodsListRequest extends BaseWzpCommonRequestTask {

     public NewGoodsListRequest(int source, int size, long lastItemId, ItemSortBean sort, List<CommonFilterParamVO> filterParams) {
        super();
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("source", source);
        mBodyMap.put("size", size);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("sort", sort);
        mBodyMap.put("filter", filterParams);
    }

    @Override
    public String getApi() {
        return "/xhr/v2/list/newItem.json";
    }

    @Override
    public Class getModelClass() {
        return NewGoodsItemModel.class;
    }
}
