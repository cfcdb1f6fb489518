/*
 * A request for the pay-password set endpoint. The constructor stores the password string under
 * "password" without changing it, and SetPayPasswordModel is named as the model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.SetPayPasswordModel;

/**
 * 设置支付密码
 */
public class SetPayPasswordRequest extends BaseWzpCommonRequestTask {

    public SetPayPasswordRequest(String password) {
        mQueryParamsMap.put("password", password);
    }

    @Override
    public String getApi() {
        return "/xhr/payPassword/set.json";
    }

    @Override
    public Class getModelClass() {
        return SetPayPasswordModel.class;
    }
}
