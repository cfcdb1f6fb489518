/*
 * Binds a coupon by activation code. Both constructors end with activationCode, source and scene
 * in queryParams, and ActiveCouponResultModel is named as the model class.
 */
package app.coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

/**
 * 绑定优惠券
 */
public class ActivateCouponRequest extends BaseWzpRequestTask {

    public ActivateCouponRequest(String activationCode, int source) {
        // scene defaults to 0, so source 2 yields the entries source="2" and scene="0".
        this(activationCode, source, 0);
    }


    @Override
    public Class getModelClass() {
        return ActiveCouponResultModel.class;
    }

    /**
     * @param activationCode 优惠券激活码
     * @param source         来源类型
     * @param scene          场景
     */
    public ActivateCouponRequest(String activationCode, int source, int scene) {
        // activationCode is put without any check, so null or "" goes through as it is.
        queryParams.put("activationCode", activationCode);
        queryParams.put("source", Integer.toString(source));
        queryParams.put("scene", Integer.toString(scene));
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/obtain.json";
    }
}
