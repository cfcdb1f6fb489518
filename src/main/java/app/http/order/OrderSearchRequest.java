/*
 * Searches orders by keyword and reads a page of results into OrderSearchModel.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.OrderSearchModel;

/**
 * 订单搜索请求
 */
public class OrderSearchRequest extends BaseWzpCommonRequestTask {

    /**
     * The search word is sent unchanged, lastOrderOd goes under the key lastOrderId, and page and
     * size go as decimal text.
     */
    public OrderSearchRequest(String searchWord, long lastOrderOd, int page, int size) {
        mQueryParamsMap.put("searchWord", searchWord);
        mQueryParamsMap.put("lastOrderId", String.valueOf(lastOrderOd));
        mQueryParamsMap.put("page", String.valueOf(page));
        mQueryParamsMap.put("size", String.valueOf(size));
    }

    @Override
    public String getApi() {
        return "/xhr/order/search/list.json";
    }

    @Override
    public Class getModelClass() {
        return OrderSearchModel.class;
    }
}
