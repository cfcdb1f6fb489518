/*
 * Builds a parameterless request to the pop-window leave-form-order endpoint, parsing the reply as
 * LeaveFormOrderCrmModel; it relies on the default constructor.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.LeaveFormOrderCrmModel;

public class LeaveFormOrderTask extends BaseWzpRequestTask {


    @Override
    public Class getModelClass() {
        return LeaveFormOrderCrmModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/popWindow/leaveFormOrder.json";
    }

}
