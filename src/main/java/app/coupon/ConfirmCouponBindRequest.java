/*
 * Confirms a coupon binding with an SMS validation code. It sends activationCode and validateCode
 * as query entries and reuses ActiveCouponResultModel, the same model ActivateCouponRequest names.
 */
package app.coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

/**
 * 使用短信验证码确认绑定优惠券
 */
public class ConfirmCouponBindRequest extends BaseWzpRequestTask {

    public ConfirmCouponBindRequest(String activationCode,
                                    String validateCode) {
        queryParams.put("activationCode", activationCode);
        queryParams.put("validateCode", validateCode);
    }

    @Override
    public Class getModelClass() {
        return ActiveCouponResultModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/coupon/sms/confirmBind.json";
    }
}
