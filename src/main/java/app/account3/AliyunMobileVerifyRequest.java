/*
 * Builds a request that sends a mobile number, an access code, a force flag and a scene code to
 * the mobile-verify endpoint, with the reply parsed as BindMobileModel.
 */
package app.account3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.BindMobileModel;

public class AliyunMobileVerifyRequest extends BaseWzpCommonRequestTask {

    public AliyunMobileVerifyRequest(String mobile, String accessCode, boolean force, int scenes) {
        mQueryParamsMap.put("mobile", mobile);
        mQueryParamsMap.put("accessCode", accessCode);
        // The flag and scene code are sent as text, so true and 3 become "true" and "3".
        mQueryParamsMap.put("force", String.valueOf(force));
        mQueryParamsMap.put("scenes", String.valueOf(scenes));
    }

    @Override
    public Class getModelClass() {
        return BindMobileModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/mobileVerify/verifyByAliyun";
    }

}
