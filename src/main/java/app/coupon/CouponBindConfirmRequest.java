/*
 * Request task for the coupon SMS bind-confirm endpoint. It sends the activation code and the SMS
 * validation code as query parameters and returns ActiveCouponResultModel as its model class.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public class CouponBindConfirmRequest extends BaseWzpCommonRequestTask {

    public CouponBindConfirmRequest(String code, String smsCode) {
        mQueryParamsMap.put("activationCode", code);
        mQueryParamsMap.put("validateCode", smsCode);
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/sms/confirmBind.json";
    }

    @Override
    public Class getModelClass() {
        return ActiveCouponResultModel.class;
    }
}
