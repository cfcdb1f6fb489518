/*
 * A request with no parameters of its own that targets the mobile-verify notice endpoint and names
 * NoticeModel as its model class.
 */
package app.accountsecurity;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.accountsecurity.NoticeModel;

/**
 * 获取更换绑定手机号的提示文本
 */
public class MobileVerifyNoticeRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/mobileVerify/getNotice.json";
    }

    @Override
    public Class getModelClass() {
        return NoticeModel.class;
    }
}
