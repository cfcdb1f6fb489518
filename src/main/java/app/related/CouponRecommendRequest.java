/*
 * Builds the coupon recommendation call with no parameters; only the model class RecommendGoodsVO
 * and the path are set.
 */
package app.related;

import com.netease.talnolor.httptask.related.RecommendGoodsVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class CouponRecommendRequest extends BaseWzpRequestTask {
    @Override
    public Class<RecommendGoodsVO> getModelClass() {
        return RecommendGoodsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/rcmd.json";
    }
}
