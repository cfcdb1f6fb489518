/*
 * A parameterless request for the user security endpoint that names SecurityModel as the class for
 * its result.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.SecurityModel;

/**
 * 获取用户帐号安全信息
 */
public class SecurityInfoRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/user/getSecurity.json";
    }

    @Override
    public Class getModelClass() {
        return SecurityModel.class;
    }
}
