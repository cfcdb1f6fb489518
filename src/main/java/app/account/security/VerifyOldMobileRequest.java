/*
 * Request to /xhr/mobileVerify/verifyOld.json that carries the given code under "verifyCode" as
 * its only query parameter and parses the response into VerifyOldMobileModel.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.VerifyOldMobileModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class VerifyOldMobileRequest extends BaseWzpRequestTask {
    public VerifyOldMobileRequest(String verifyCode) {
        queryParams.put("verifyCode",verifyCode);
    }
    @Override
    public Class getModelClass() {
        return VerifyOldMobileModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/verifyOld.json";
    }
}
