/*
 * Requests recommendations for an order detail page, sending the order id as a decimal query
 * parameter and parsing the reply as RecommendGoodsVO.
 */
package recommend;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class OrderDetailRecommendRequest extends BaseWzpCommonRequestTask {

    public OrderDetailRecommendRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/orderDetail.json";
    }

    @Override
    public Class getModelClass() {
        return RecommendGoodsVO.class;
    }

}
