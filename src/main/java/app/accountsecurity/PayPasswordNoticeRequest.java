/*
 * A parameterless request for the pay-password notice endpoint; it uses NoticeModel as its model
 * class, as MobileVerifyNoticeRequest does.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.NoticeModel;

/**
 * 获取支付密码操作说明
 */
public class PayPasswordNoticeRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/payPassword/getNotice.json";
    }

    @Override
    public Class getModelClass() {
        return NoticeModel.class;
    }
}
