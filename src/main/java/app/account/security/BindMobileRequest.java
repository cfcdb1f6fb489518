/*
 * Describes the mobile-binding call to /xhr/mobileVerify/bind.json: the constructor stores the
 * verify code and the force flag, as the string "true" or "false", in queryParams, and the
 * response maps to BindMobileModel.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.BindMobileModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class BindMobileRequest extends BaseWzpRequestTask {
    public BindMobileRequest(String verifyCode,boolean force) {
        queryParams.put("verifyCode",verifyCode);
        queryParams.put("force",String.valueOf(force));
    }
    @Override
    public Class getModelClass() {
        return BindMobileModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/bind.json";
    }
}
