/*
 * Uses the same body as NewGoodsListRequest minus the source field: page size, lastItemId, sort
 * and filters are sent as JSON to the preNewItem endpoint, and the reply parses into
 * PreNewGoodsItemModel.
 */
package home.list.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.home.newitem.PreNewGoodsItemModel;

import java.util.List;

public class PreNewGoodsListRequest extends BaseWzpCommonRequestTask {

    public PreNewGoodsListRequest(int size, long lastItemId, ItemSortBean sort, List<CommonFilterParamVO> filterParams) {
        super();
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("size", size);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("sort", sort);
        mBodyMap.put("filter", filterParams);
    }

    @Override
    public String getApi() {
        return "/xhr/v2/list/preNewItem.json";
    }

    @Override
    public Class getModelClass() {
        return PreNewGoodsItemModel.class;
    }
}
