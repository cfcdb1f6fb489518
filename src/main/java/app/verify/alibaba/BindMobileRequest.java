/*
 * A request task that sends a mobile number, access code, force flag and scenes value as query
 * parameters to the mobile verification path and parses the reply as BindMobileModel.
 */
package app.verify.alibaba;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.accountsecurity.BindMobileModel;

public class BindMobileRequest extends BaseWzpRequestTask {

    public BindMobileRequest(String mobile, String accessCode, boolean force, int scenes) {
        queryParams.put("mobile", mobile);
        queryParams.put("accessCode", accessCode);
        // Non-string arguments are sent as their String.valueOf text, such as true or false.
        queryParams.put("force", String.valueOf(force));
        queryParams.put("scenes", String.valueOf(scenes));
    }

    @Override
    public Class getModelClass() {
        return BindMobileModel.class ;
    }


    @Override
    public String buildUrl() {
        return  "/xhr/mobileVerify/verifyByAliyun";
    }
}
