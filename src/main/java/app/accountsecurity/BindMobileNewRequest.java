/*
 * Builds the request for the bind-new endpoint. The constructor stores its three arguments in the
 * inherited parameter map, and getModelClass supplies no model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 更换绑定手机号，校验下发到新手机号的验证码，并完成绑定操作
 */
public class BindMobileNewRequest extends BaseWzpCommonRequestTask {

    public BindMobileNewRequest(String verifyCode, boolean force, String ticket) {
        mQueryParamsMap.put("verifyCode", verifyCode);
        // String.valueOf turns the flag into the text "true" or "false".
        mQueryParamsMap.put("force", String.valueOf(force));
        mQueryParamsMap.put("ticket", ticket);
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/bindNew.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
