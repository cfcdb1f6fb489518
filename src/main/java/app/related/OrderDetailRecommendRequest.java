/*
 * Builds the order-detail recommendation query. The order id is sent as a query string, and the
 * overrides name RecommendGoodsVO and the detail recommendation path.
 */
package app.related;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class OrderDetailRecommendRequest extends BaseWzpRequestTask {
    public OrderDetailRecommendRequest(long orderId) {
        queryParams.put("orderId", String.valueOf(orderId));
    }

    @Override
    public Class<RecommendGoodsVO> getModelClass() {
        return RecommendGoodsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/orderDetail.json";
    }
}
