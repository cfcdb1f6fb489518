/*
 * Binds a shipment to an after-sale application. It puts the apply id, company, number, a numeric
 * type and an express price into the query map for bind.json. No response model is declared.
 */
package refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class AfterSaleBindRequest extends BaseWzpCommonRequestTask {

    public AfterSaleBindRequest(String applyId, String company, String number, int type, String expressPrice) {
        mQueryParamsMap.put("applyId", applyId);
        mQueryParamsMap.put("company", company);
        mQueryParamsMap.put("number", number);
        mQueryParamsMap.put("type", String.valueOf(type));
        // The express price is passed through as the caller's string, with no formatting.
        mQueryParamsMap.put("expressPrice", expressPrice);
    }

    /**
     * Fixes type to 1. For example, createRefundBind("A1", c, n, p) sends type "1".
     */
    public static AfterSaleBindRequest createRefundBind(String applyId, String company, String number, String expressPrice) {
        return new AfterSaleBindRequest(applyId, company, number, 1, expressPrice);
    }

    /**
     * Fixes type to 2. It differs from createRefundBind only in that value.
     */
    public static AfterSaleBindRequest createExchangeBind(String applyId, String company, String number, String expressPrice) {
        return new AfterSaleBindRequest(applyId, company, number, 2, expressPrice);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/bind.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }

}
