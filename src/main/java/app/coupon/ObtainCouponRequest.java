/*
 * Request task for the coupon obtain endpoint. It sends the activation code, source and scene as
 * string query parameters.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public class ObtainCouponRequest extends BaseWzpCommonRequestTask {

    public ObtainCouponRequest(String activeCode, int source) {
        // Delegates with scene 0, so the scene key is always sent. For example, ("A", 2) sends
        // source "2" and scene "0".
        this(activeCode, source, 0);
    }

    public ObtainCouponRequest(String activeCode, int source, int scene) {
        mQueryParamsMap.put("activationCode", activeCode);
        mQueryParamsMap.put("source", Integer.toString(source));
        mQueryParamsMap.put("scene", Integer.toString(scene));
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/obtain.json";
    }

    @Override
    public Class getModelClass() {
        return ActiveCouponResultModel.class;
    }
}
