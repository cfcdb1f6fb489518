/*
 * Binds gift cards to one order package. The card list, orderId and packageId go into a JSON-typed
 * body, and no model class is named.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.VirtualGiftCardExtractVO;

import java.util.List;

/**
 * 礼卡绑定请求
 */
public class BindGiftCardRequest extends BaseWzpRequestTask {

    public BindGiftCardRequest(List<VirtualGiftCardExtractVO> giftCards, long orderId, long packageId) {
        headers.put("Content-Type", "application/json;");
        // The key is giftcardBindVO, although its value is the whole list; orderId and packageId
        // are stored as boxed longs.
        bodyParams.put("giftcardBindVO", giftCards);
        bodyParams.put("orderId", orderId);
        bodyParams.put("packageId", packageId);
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/bind.json";
    }
}
