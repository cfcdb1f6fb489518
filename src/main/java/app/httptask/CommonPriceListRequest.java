/*
 * Queries a price list for an item. The page size, sort type and direction, first-level category,
 * price range, type and desc are all sent as query parameters, and the reply parses into
 * CommonPriceListModel.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.CommonPriceListModel;

/**
 * 获取价格列表
 */

public class CommonPriceListRequest extends BaseWzpCommonRequestTask {

    public CommonPriceListRequest(long itemId, int size, int sortType, boolean descSorted, long categoryL1Id, long minPrice, long maxPrice, int type, String desc) {
        // Every parameter is always sent, with no defaults or skipping; for example, minPrice 0
        // goes out as "0", and descSorted true goes out as "true".
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("sortType", String.valueOf(sortType));
        mQueryParamsMap.put("descSorted", String.valueOf(descSorted));
        mQueryParamsMap.put("categoryL1Id", String.valueOf(categoryL1Id));
        mQueryParamsMap.put("minPrice", String.valueOf(minPrice));
        mQueryParamsMap.put("maxPrice", String.valueOf(maxPrice));
        mQueryParamsMap.put("type", String.valueOf(type));
        // desc is put exactly as passed, without the empty check other requests apply.
        mQueryParamsMap.put("desc", desc);
    }

    @Override
    public String getApi() {
        return "/xhr/list/commonPriceList.json";
    }

    @Override
    public Class getModelClass() {
        return CommonPriceListModel.class;
    }
}
