/*
 * Parameterless request to /xhr/mobileVerify/getNotice.json that adds nothing to queryParams and
 * maps its response to NoticeModel.
 */
package app.account.security;

import com.netease.talnolor.httptask.accountsecurity.NoticeModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class GetNoticeRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return NoticeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/mobileVerify/getNotice.json";
    }
}
