/*
 * Request task for the coupon SMS getResult endpoint. It sends the same activation and validation
 * code parameters as CouponBindConfirmRequest but targets a different path.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveCouponResultModel;

public class CouponSmsResultRequest extends BaseWzpCommonRequestTask {

    public CouponSmsResultRequest(String code, String smsCode) {
        mQueryParamsMap.put("activationCode", code);
        mQueryParamsMap.put("validateCode", smsCode);
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/sms/getResult.json";
    }

    @Override
    public Class getModelClass() {
        return ActiveCouponResultModel.class;
    }
}
