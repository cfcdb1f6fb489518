/*
 * Builds a receive-points request for one order and maps the reply to ReceivePointsVO. The order
 * id arrives as a String rather than a long.
 */
package app.http.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.paycomplete.ReceivePointsVO;

public class ReceivePointsRequest extends BaseWzpCommonRequestTask {

    public ReceivePointsRequest(String orderId) {
        // The id goes into the query map exactly as given, with no conversion or check.
        this.mQueryParamsMap.put("orderId", orderId);
    }

    @Override
    public String getApi() {
        return "/xhr/points/receivePoints.json";
    }

    @Override
    public Class getModelClass() {
        return ReceivePointsVO.class;
    }
}
