/*
 * Adds a gift card by secret code and scene type, both as query strings, and names
 * GiftCardAddModel as the model class.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardAddModel;

/**
 * 添加礼卡
 */
public class AddGiftCardRequest extends BaseWzpRequestTask {

    public AddGiftCardRequest(String secretCode, int sceneType) {
        // secretCode is put as it is, with no check for null or empty.
        queryParams.put("secretCode", secretCode);
        queryParams.put("sceneType", String.valueOf(sceneType));
    }

    @Override
    public Class getModelClass() {
        return GiftCardAddModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/giftCard/add.json";
    }
}
