/*
 * Sends the tab id as a decimal text query parameter to the popular item endpoint and parses the
 * reply into TopGoodsItemModel.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.TopGoodsItemModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 首页top商品请求
 */
public class TopGoodsRequest extends BaseWzpCommonRequestTask {

    public TopGoodsRequest(long tabId) {
        mQueryParamsMap.put("tabId", String.valueOf(tabId));
    }

    @Override
    public String getApi() {
        return "/xhr/list/popularItem2.json";
    }

    @Override
    public Class getModelClass() {
        return TopGoodsItemModel.class;
    }
}
