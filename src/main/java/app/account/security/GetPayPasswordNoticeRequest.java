/*
 * Parameterless request to /xhr/payPassword/getNotice.json whose response is parsed into
 * NoticeModel, the same type GetNoticeRequest uses.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.NoticeModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 获取支付密码提示
 */

public class GetPayPasswordNoticeRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return NoticeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/payPassword/getNotice.json";
    }
}
