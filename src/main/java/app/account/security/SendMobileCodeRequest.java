/*
 * Sends the given mobile number as the only query parameter to /xhr/mobileVerify/send.json;
 * getModelClass returns null.
 */
package app.account.security;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SendMobileCodeRequest extends BaseWzpRequestTask {
    public SendMobileCodeRequest(String mobile) {
        queryParams.put("mobile", mobile);
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/send.json";
    }


}
