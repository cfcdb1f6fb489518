/*
 * Builds the order search request for a search word, and names OrderSearchModel as the response
 * class.
 */
package app.api.order;

import com.netease.talnolor.httptask.orderform.OrderSearchModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class OrderSearchRequest extends BaseWzpRequestTask {

    /**
     * Paging sends both the last order id and a page number along with the page size; the search
     * word is put as given, with no conversion.
     */
    public OrderSearchRequest(String searchWord, long lastOrderId, int page, int size) {
        queryParams.put("searchWord", searchWord);
        queryParams.put("lastOrderId", String.valueOf(lastOrderId));
        queryParams.put("page", String.valueOf(page));
        queryParams.put("size", String.valueOf(size));
    }

    @Override
    public Class getModelClass() {
        return OrderSearchModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/search/list.json";
    }
}
