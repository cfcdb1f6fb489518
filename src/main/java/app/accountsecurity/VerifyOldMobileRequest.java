/*
 * A request for the verifyOld endpoint that carries one "verifyCode" parameter and names
 * VerifyOldMobileModel as its model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.VerifyOldMobileModel;

/**
 * 校验原手机号
 */
public class VerifyOldMobileRequest extends BaseWzpCommonRequestTask {

    public VerifyOldMobileRequest(String verifyCode) {
        // The code is stored unchanged; no trimming or format check happens here.
        mQueryParamsMap.put("verifyCode", verifyCode);
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/verifyOld.json";
    }

    @Override
    public Class getModelClass() {
        return VerifyOldMobileModel.class;
    }
}
