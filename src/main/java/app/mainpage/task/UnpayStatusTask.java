/*
 * Requests the count of unpaid orders and parses the reply into UnPayStatus.
 */
package app.mainpage.task;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 查询待付款状态任务
 */
public class UnpayStatusTask extends BaseWzpRequestTask {

    public UnpayStatusTask(boolean cancel) {
        // The flag is sent as the literal string "true" or "false".
        queryParams.put("cancel", Boolean.toString(cancel));
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return UnPayStatus.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getUnpayNum.json";
    }
}
