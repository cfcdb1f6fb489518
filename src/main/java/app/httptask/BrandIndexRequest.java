/*
 * Describes the brand index request: each setter puts one query parameter into the inherited
 * mQueryParamsMap as a string, getApi gives the endpoint path, and getModelClass gives the type
 * the response is parsed into.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.BrandIndexModel;

/**
 * 品牌聚合页
 */
public class BrandIndexRequest extends BaseWzpCommonRequestTask {

    public void setItemId(long itemId) {
        // Calling a setter again puts a new value under the same key, replacing the earlier one.
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
    }

    public void setType(int type) {
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    public void setSortType(int sortType) {
        mQueryParamsMap.put("sortType", String.valueOf(sortType));
    }

    public void setAsc(boolean asc) {
        // Sent as the text true or false.
        mQueryParamsMap.put("asc", Boolean.toString(asc));
    }

    public void setPageSize(int pageSize) {
        mQueryParamsMap.put("pageSize", String.valueOf(pageSize));
    }

    /**
     * The paging cursor of the previous page; empty asks for the first page.
     */
    public void setLastResult(String lastResult) {
        // Stored as given, with no conversion, so the caller must pass the cursor text the
        // previous response returned.
        mQueryParamsMap.put("lastResult", lastResult);
    }

    public void setBrandId(long brandId) {
        mQueryParamsMap.put("brandId", String.valueOf(brandId));
    }

    public void setMerchantId(String merchantId) {
        // Unlike the numeric ids, the merchant id is taken as a string and stored unchanged.
        mQueryParamsMap.put("merchantId", merchantId);
    }

    public void setVersion(int version) {
        mQueryParamsMap.put("version", String.valueOf(version));
    }

    @Override
    public String getApi() {
        return "/xhr/item/brandIndex.json";
    }

    @Override
    public Class<BrandIndexModel> getModelClass() {
        return BrandIndexModel.class;
    }
}
