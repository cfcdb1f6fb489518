/*
 * A request for the sendOld endpoint carrying one "mobile" parameter; getModelClass returns null,
 * as in the other send requests.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 发送验证码到旧手机号
 */
public class SendOldMobileVerifyRequest extends BaseWzpCommonRequestTask {

    public SendOldMobileVerifyRequest(String mobile) {
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/sendOld.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
