/*
 * Request task for the common express list, with no parameters of its own and ExpressVO as the
 * named model.
 */
package app.refund.progress;

import com.netease.talnolor.httptask.refund.progress.ExpressVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 快递列表
 */
public class ExpressList extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return ExpressVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/expressList.json";
    }
}
