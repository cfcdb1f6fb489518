/*
 * Builds the optional-SKU query for an exchange. The constructor turns the order cart item id and
 * count into query-string values, and the overrides fix GoodsDetailModel as the model class and
 * the path.
 */
package app.aftersale.exchange;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ExchangeOptionalSkuRequest extends BaseWzpRequestTask {
    public ExchangeOptionalSkuRequest(long orderCartItemId, int count) {
        queryParams.put("orderCartItemId", Long.toString(orderCartItemId));
        queryParams.put("count", String.valueOf(count));
    }

    @Override
    public Class<GoodsDetailModel> getModelClass() {
        return GoodsDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/exchange/optionalSkuList.json";
    }


}
