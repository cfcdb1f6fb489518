/*
 * Builds the order recommendation query. The order id is sent as a query string, so 42 becomes
 * "42", with RecommendGoodsVO as the model class.
 */
package app.related;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class OrderRecommendRequest extends BaseWzpRequestTask {
    public OrderRecommendRequest(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class<RecommendGoodsVO> getModelClass() {
        return RecommendGoodsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/rcmd.json";
    }
}
