/*
 * Fetches delivery tracking into OrderFormTrackVO from one endpoint that can be queried in two
 * ways, chosen by constructor.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;

/**
 * 订单物流请求
 */
public class OrderTrackRequest extends BaseWzpCommonRequestTask{

    public OrderTrackRequest(long orderId, long packageId){
        mQueryParamsMap.put("orderId", String.valueOf(orderId));
        mQueryParamsMap.put("packageId", String.valueOf(packageId));
    }
    /**
     * Looks tracking up by courier number and courier company code, sent as number and company,
     * without any order or package id.
     */
    public OrderTrackRequest(String courierNumber, String courierCode){
        mQueryParamsMap.put("number", courierNumber);
        mQueryParamsMap.put("company", courierCode);
    }

    @Override
    public String getApi() {
        return "/xhr/order/getDelivery2.json";
    }

    @Override
    public Class getModelClass() {
        return OrderFormTrackVO.class;
    }
}
