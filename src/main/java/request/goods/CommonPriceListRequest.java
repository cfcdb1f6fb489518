/*
 * Queries a price-filtered, sorted list tied to an item. Every argument is sent as a query
 * parameter, and the reply is mapped to CommonPriceListModel.
 */
package request.goods;

import com.netease.talnolor.httptask.goods.CommonPriceListModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class CommonPriceListRequest extends BaseWzpRequestTask {
    public CommonPriceListRequest(long itemId, int size, int sortType, boolean descSorted, long categoryL1Id, long minPrice, long maxPrice, int type, String desc) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("sortType", String.valueOf(sortType));
        // The boolean becomes the text true or false.
        queryParams.put("descSorted", String.valueOf(descSorted));
        queryParams.put("categoryL1Id", String.valueOf(categoryL1Id));
        queryParams.put("minPrice", String.valueOf(minPrice));
        queryParams.put("maxPrice", String.valueOf(maxPrice));
        queryParams.put("type", String.valueOf(type));
        // Every key is always set, including desc, which is put as given with no empty check.
        // minPrice and maxPrice are sent as whole numbers.
        queryParams.put("desc", desc);
    }

    @Override
    public Class getModelClass() {
        return CommonPriceListModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/commonPriceList.json";
    }
}
