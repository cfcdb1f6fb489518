/*
 * Builds the add.json call from a secret code and a scene type, both put into the inherited query
 * map as strings, with GiftCardAddModel as the response model.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardAddModel;

/**
 * @描述: 通过卡密添加礼品卡
 **/
public class GiftCardAddRequest extends BaseWzpCommonRequestTask {
    public GiftCardAddRequest(String secretCode, int sceneType) {
        mQueryParamsMap.put("secretCode", secretCode);
        // The int scene type is sent in decimal, for example 3 becomes "3".
        mQueryParamsMap.put("sceneType", String.valueOf(sceneType));
    }

    @Override
    public String getApi() {
        return "/xhr/giftCard/add.json";
    }

    @Override
    public Class getModelClass() {
        return GiftCardAddModel.class;
    }
}
