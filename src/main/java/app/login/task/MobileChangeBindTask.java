/*
 * Asks the server to move the account binding to a new mobile number, sent as the mobile query
 * parameter; no reply model is parsed.
 */
package app.login.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 更换绑定手机号
 */

public class MobileChangeBindTask extends BaseWzpRequestTask {

    public MobileChangeBindTask(String newMobile) {
        queryParams.put("mobile", newMobile);
    }

    @Override
    public String buildUrl() {
        return "/xhr/account/mobile/changeBind.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
