/*
 * Confirms chosen gift cards for an order package, with orderId, packageId and cardList in a
 * JSON-typed body.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import java.util.List;

/**
 * 礼卡确认
 */
public class GiftCardConfirmRequest extends BaseWzpRequestTask {

    public GiftCardConfirmRequest(long orderId, long packageId, List<String> cardList) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("orderId", orderId);
        bodyParams.put("packageId", packageId);
        bodyParams.put("cardList", cardList);
    }

    @Override
    public Class getModelClass() {
        // Returning Object.class names a model class, unlike the null returned by other requests
        // here.
        return Object.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/giftConfirm.json";
    }
}
