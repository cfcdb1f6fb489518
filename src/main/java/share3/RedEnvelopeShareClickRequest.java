/*
 * Reports a share click for one order by sending its id as a decimal query string; getModelClass()
 * returns null, so no reply model class is named.
 */
package share3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 上报订单红包分享点击
 */
public class RedEnvelopeShareClickRequest extends BaseWzpCommonRequestTask {

    public RedEnvelopeShareClickRequest(long orderId) {
        mQueryParamsMap.put("orderId", Long.toString(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/order/redEnvelopeShareClick.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
