/*
 * Request task for the coupon SMS getCode endpoint. It sends only the activation code as a query
 * parameter and returns UpstreamSMSModel as its model class.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.UpstreamSMSModel;

public class CouponSmsCodeRequest extends BaseWzpCommonRequestTask {

    public CouponSmsCodeRequest(String code) {
        mQueryParamsMap.put("activationCode", code);
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/sms/getCode.json";
    }

    @Override
    public Class getModelClass() {
        return UpstreamSMSModel.class;
    }
}
