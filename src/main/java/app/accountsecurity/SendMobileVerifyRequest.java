/*
 * A request for the send endpoint that stores the given mobile string under "mobile" and supplies
 * no model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 发送短信验证码
 */
public class SendMobileVerifyRequest extends BaseWzpCommonRequestTask {

    public SendMobileVerifyRequest(String mobile) {
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/send.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
