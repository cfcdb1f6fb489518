/*
 * Builds a request that opens the scratch card tied to an order. The order id is sent as a decimal
 * string, and the reply is mapped to ScratchCardOpenModel.
 */
package app.http.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.paycomplete.ScratchCardOpenModel;

public class ScratchCardOpenRequest extends BaseWzpCommonRequestTask {
    public ScratchCardOpenRequest(long orderId) {
        this.mQueryParamsMap.put("orderId", Long.toString(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/marketing/scratchcard/open.json";
    }

    @Override
    public Class getModelClass() {
        return ScratchCardOpenModel.class;
    }
}
