/*
 * Fills bodyParams with page size, last item id, sort bean and filter list under a JSON
 * Content-Type header, for a fixed path with PreNewGoodsItemModel as the response type. It matches
 * NewGoodsItemRequest except that no source value is set.
 */
package app.request.home.newitem;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.home.newitem.PreNewGoodsItemModel;

import java.util.List;

public class PreNewGoodsItemRequest extends BaseWzpRequestTask {

    public PreNewGoodsItemRequest(int size, long lastItemID, ItemSortBean sortBean, List<CommonFilterParamVO> filterParamVOS) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("size", size);
        bodyParams.put("lastItemId", lastItemID);
        bodyParams.put("sort", sortBean);
        bodyParams.put("filter", filterParamVOS);
    }

    @Override
    public String buildUrl() {
        return "/xhr/v2/list/preNewItem.json";
    }

    @Override
    public Class getModelClass() {
        return PreNewGoodsItemModel.class;
    }

}
