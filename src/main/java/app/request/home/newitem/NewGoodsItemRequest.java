/*
 * Fills bodyParams with a source code, page size, last item id, sort bean and filter list under a
 * JSON Content-Type header. It uses a fixed path with NewGoodsItemModel as the response type.
 */
package app.request.home.newitem;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.list.CommonFilterParamVO;
import com.netease.talnolor.httptask.home.list.ItemSortBean;
import com.netease.talnolor.httptask.home.newitem.NewGoodsItemModel;

import java.util.List;

public class NewGoodsItemRequest extends BaseWzpRequestTask {

    public NewGoodsItemRequest(int source, int size, long lastItemID, ItemSortBean sortBean, List<CommonFilterParamVO> filterParamVOS) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("source", source);
        bodyParams.put("size", size);
        // Values keep their Java types in bodyParams. lastItemID is stored under lastItemId, and
        // sortBean and filterParamVOS are put in as given.
        bodyParams.put("lastItemId", lastItemID);
        bodyParams.put("sort", sortBean);
        bodyParams.put("filter", filterParamVOS);
    }

    @Override
    public String buildUrl() {
        return "/xhr/v2/list/newItem.json";
    }

    @Override
    public Class getModelClass() {
        return NewGoodsItemModel.class;
    }

}
