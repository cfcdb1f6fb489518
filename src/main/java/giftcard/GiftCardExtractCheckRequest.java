/*
 * Calls extractCheck.json with an order id and a package id as query strings, with
 * ExtractCheckModel as the response model.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.ExtractCheckModel;

public class GiftCardExtractCheckRequest extends BaseWzpCommonRequestTask {
    /**
     * Delegates with packageId 0, so a package id is always sent. For example, orderId 42 gives
     * orderId "42" and packageId "0".
     */
    public GiftCardExtractCheckRequest(long orderId) {
        this(orderId, 0);
    }

    public GiftCardExtractCheckRequest(long orderId, long packageId) {
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/extractCheck.json";
    }

    @Override
    public Class getModelClass() {
        return ExtractCheckModel.class;
    }
}
