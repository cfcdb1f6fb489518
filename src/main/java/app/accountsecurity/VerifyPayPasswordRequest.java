/*
 * A request for the pay-password verify endpoint, built from a password plus a fixed flag, with no
 * model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 验证支付密码
 */
public class VerifyPayPasswordRequest extends BaseWzpCommonRequestTask {

    public VerifyPayPasswordRequest(String password) {
        mQueryParamsMap.put("password", password);
        // openTouchId is always stored as "false", and the constructor offers no way to set it.
        mQueryParamsMap.put("openTouchId", String.valueOf(false));
    }

    @Override
    public String getApi() {
        return "/xhr/payPassword/verify.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
