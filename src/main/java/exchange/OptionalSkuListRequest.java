/*
 * Fetches the selectable SKUs for an exchange. The item id is sent as the query parameter
 * orderCartItemId and the count as a string, and GoodsDetailModel is reported as the response
 * model.
 */
package exchange;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;

public class OptionalSkuListRequest extends BaseWzpCommonRequestTask {

    public OptionalSkuListRequest(long orderItemId, int count) {
        mQueryParamsMap.put("orderCartItemId", Long.toString(orderItemId));
        mQueryParamsMap.put("count", String.valueOf(count));
    }

    @Override
    public String getApi() {
        return "/xhr/exchange/optionalSkuList.json";
    }

    @Override
    public Class getModelClass() {
        return GoodsDetailModel.class;
    }
}
