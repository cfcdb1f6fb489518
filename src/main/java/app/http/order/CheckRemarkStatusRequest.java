/*
 * Checks the remark status of one item in an order package, reading the reply into
 * CheckRemarkStatusVO.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.CheckRemarkStatusVO;

public class CheckRemarkStatusRequest extends BaseWzpCommonRequestTask {

    /**
     * The cartItemId argument is sent under the key orderCartItemId; the other three ids keep
     * their own names.
     */
    public CheckRemarkStatusRequest(long orderId, long packageId, long cartItemId, long skuId) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderCartItemId", String.valueOf((cartItemId)));
        mQueryParamsMap.put("skuId", String.valueOf((skuId)));
    }

    @Override
    public String getApi() {
        return "/xhr/order/remark/check.json";
    }

    @Override
    public Class getModelClass() {
        return CheckRemarkStatusVO.class;
    }
}
