/*
 * Request to /xhr/payPassword/verify.json; the constructor stores the password under "password"
 * and always sends openTouchId as the string "false". getModelClass returns null.
 */
package app.account.security;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 验证支付密码
 */

public class VerifyPayPasswordRequest extends BaseWzpRequestTask{
    
    public VerifyPayPasswordRequest(String payPassword) {
        queryParams.put("password",payPassword);
        queryParams.put("openTouchId",String.valueOf(false));
    }

    @Override
    public String buildUrl() {
        return "/xhr/payPassword/verify.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
