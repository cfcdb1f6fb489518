/*
 * Sends a cart object as cartVO in the body to fetch delivery tickets, parsing the reply as
 * PickupCouponModel.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.PickupCouponModel;
import com.netease.talnolor.httptask.orderpay.SimplePelbeViaVO;

/**
 * 配送券
 */
public class DeliveryTicketTask extends BaseWzpRequestTask {

    /**
     * The cart object goes into the body map as is, with no null check.
     */
    public  DeliveryTicketTask(SimplePelbeViaVO cart) {
        bodyParams.put("cartVO", cart);
    }

    @Override
    public Class<PickupCouponModel> getModelClass() {
        return PickupCouponModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/deliveryTicket.json";
    }
}
