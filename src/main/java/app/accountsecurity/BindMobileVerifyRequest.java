/*
 * Builds a request for the bind endpoint from a verification code and a force flag, and names
 * BindMobileModel as the model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.BindMobileModel;

/**
 * 校验短信验证码，绑定新手机号
 */
public class BindMobileVerifyRequest extends BaseWzpCommonRequestTask {

    public BindMobileVerifyRequest(String verifyCode, boolean force) {
        mQueryParamsMap.put("verifyCode", verifyCode);
        // The boolean is stored as the text "true" or "false".
        mQueryParamsMap.put("force", String.valueOf(force));
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/bind.json";
    }

    @Override
    public Class getModelClass() {
        return BindMobileModel.class;
    }
}
