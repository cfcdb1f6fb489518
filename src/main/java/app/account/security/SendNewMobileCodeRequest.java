/*
 * Request to /xhr/mobileVerify/sendNew.json that carries the given mobile number as its only query
 * parameter; getModelClass returns null.
 */
package app.account.security;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SendNewMobileCodeRequest extends BaseWzpRequestTask {
    public SendNewMobileCodeRequest(String mobile) {
        queryParams.put("mobile",mobile);
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/sendNew.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
