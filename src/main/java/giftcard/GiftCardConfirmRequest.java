/*
 * Sends an order id, a package id and a list of card strings as a JSON body to giftConfirm.json.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;

public class GiftCardConfirmRequest extends BaseWzpCommonRequestTask {
    public GiftCardConfirmRequest(long orderId, long packageId, List<String> cardList) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("orderId", orderId);
        mBodyMap.put("packageId", packageId);
        mBodyMap.put("cardList", cardList);
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/giftConfirm.json";
    }

    @Override
    public Class getModelClass() {
        // Object.class ties the response to no specific model type.
        return Object.class;
    }
}
