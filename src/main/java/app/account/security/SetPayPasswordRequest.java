/*
 * Request to /xhr/payPassword/set.json that puts the given password into queryParams under
 * "password" and maps the response to SetPayPasswordModel.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.SetPayPasswordModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SetPayPasswordRequest extends BaseWzpRequestTask {
    public SetPayPasswordRequest(String password) {
        queryParams.put("password", password);
    }

    @Override
    public Class getModelClass() {
        return SetPayPasswordModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/payPassword/set.json";
    }
}
