/*
 * Describes the call to /xhr/mobileVerify/bindNew.json, which sends the verify code, the force
 * flag as "true" or "false", and a ticket as query parameters; getModelClass returns null.
 */
package app.account.security;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class BindNewMobileRequest extends BaseWzpRequestTask {
    public BindNewMobileRequest(String verifyCode,boolean force,String ticket) {
        queryParams.put("verifyCode",verifyCode);
        queryParams.put("force",String.valueOf(force));
        queryParams.put("ticket",ticket);
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/bindNew.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
