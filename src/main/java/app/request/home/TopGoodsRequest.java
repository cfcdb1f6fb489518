/*
 * Puts one tab id into queryParams as a decimal string, with a fixed relative path and
 * TopGoodsItemModel as the response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.TopGoodsItemModel;

public class TopGoodsRequest extends BaseWzpRequestTask {

    public TopGoodsRequest(long tabId) {
        queryParams.put("tabId", String.valueOf(tabId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/list/popularItem2.json";
    }

    @Override
    public Class getModelClass() {
        return TopGoodsItemModel.class;
    }

}
