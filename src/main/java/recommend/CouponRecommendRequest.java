/*
 * Coupon recommendation request with no parameters of its own; it only names the endpoint and
 * parses the reply as RecommendGoodsVO.
 */
package recommend;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class CouponRecommendRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/coupon/rcmd.json";
    }

    @Override
    public Class getModelClass() {
        return RecommendGoodsVO.class;
    }

}
