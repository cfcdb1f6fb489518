/*
 * Builds a request to the order addPopNum endpoint with popType fixed at 2, and declares no
 * response model class.
 */
package app.http.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class AddPopNumRequest extends BaseWzpCommonRequestTask {
    public AddPopNumRequest() {
        this.mQueryParamsMap.put("popType", Long.toString(2));
    }

    @Override
    public String getApi() {
        return "/xhr/order/spmc/addPopNum.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
