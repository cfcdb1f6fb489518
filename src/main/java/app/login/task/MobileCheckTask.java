/*
 * Checks a mobile number for login by sending it as the mobile query parameter, and parses the
 * reply into MobileLoginCheckModel.
 */
package app.login.task;

import com.netease.talnolor.httptask.login.MobileLoginCheckModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 手机号登录检查
 */

public class MobileCheckTask extends BaseWzpRequestTask {

    public MobileCheckTask(String mobile) {
        queryParams.put("mobile", mobile);
    }

    @Override
    public Class getModelClass() {
        return MobileLoginCheckModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/account/mobile/checkMobile.json";
    }
}
