/*
 * Requests order recommendations from another endpoint than the order detail request, with the
 * same orderId query parameter and RecommendGoodsVO reply.
 */
package recommend;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class OrderRecommendRequest extends BaseWzpCommonRequestTask {

    public OrderRecommendRequest(long orderId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/rcmd.json";
    }

    @Override
    public Class getModelClass() {
        return RecommendGoodsVO.class;
    }

}
