/*
 * Request task that fetches the default return contact for an order. It sends the order id as a
 * query parameter and returns RefundContactVO as its model class.
 */
package app.refund2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;

public class RefundContactRequest extends BaseWzpCommonRequestTask {
    public RefundContactRequest(String orderId) {
        mQueryParamsMap.put("orderId", orderId);
    }

    @Override
    public String getApi() {
        return "/xhr/return/defaultContact.json";
    }

    @Override
    public Class getModelClass() {
        return RefundContactVO.class;
    }
}
