/*
 * Has the same shape as SendMobileVerifyRequest but is aimed at the sendNew endpoint: one "mobile"
 * parameter and a null model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 发送短信验证码到新手机号
 */
public class SendNewMobileVerifyRequest extends BaseWzpCommonRequestTask {

    public SendNewMobileVerifyRequest(String mobile) {
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/sendNew.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
