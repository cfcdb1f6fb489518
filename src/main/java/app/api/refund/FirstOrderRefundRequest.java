/*
 * Requests the pop-up window data for a first-order refund, with no parameters, and parses the
 * reply into FirstOrderRefundPopWindowVO.
 */
package app.api.refund;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundPopWindowVO;

public class FirstOrderRefundRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return FirstOrderRefundPopWindowVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/firstOrderBackWindow.json";
    }

}
