/*
 * Cancels an after-sale application. applyId and the numeric type travel as query parameters, with
 * type written as a string; forCancelTypeTwo, for example, sends type 2. The response is declared
 * as plain Object.
 */
package app.request.refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class CancelAfterSaleRequest extends BaseWzpCommonRequestTask {

    public CancelAfterSaleRequest(String applyId, int type) {
        mQueryParamsMap.put("applyId", applyId);
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    public static CancelAfterSaleRequest forCancelTypeOne(String applyId) {
        return new CancelAfterSaleRequest(applyId, 1);
    }

    public static CancelAfterSaleRequest forCancelTypeTwo(String applyId) {
        return new CancelAfterSaleRequest(applyId, 2);
    }
    @Override
    public String getApi() {
        return "/xhr/aftersale/cancel.json";
    }

    @Override
    public Class getModelClass() {
        return Object.class;
    }
}
