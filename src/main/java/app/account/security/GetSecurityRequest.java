/*
 * Parameterless request to /xhr/user/getSecurity.json that adds no query parameters and parses its
 * response into SecurityModel.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.SecurityModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class GetSecurityRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return SecurityModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getSecurity.json";
    }
}
