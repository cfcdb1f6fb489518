/*
 * Sends the given mobile number as the only query parameter to /xhr/mobileVerify/sendOld.json;
 * getModelClass returns null.
 */
package app.account.security;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SendOldMobileCodeRequest extends BaseWzpRequestTask {
    public SendOldMobileCodeRequest(String mobile) {
        queryParams.put("mobile",mobile);
    }
    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/sendOld.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
