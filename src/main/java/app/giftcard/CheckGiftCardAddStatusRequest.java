/*
 * Checks gift card add status with no parameters. Only its URL and GiftCardCheckAddStatusModel set
 * it apart.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardCheckAddStatusModel;

/**
 * 检查礼卡添加状态
 */
public class CheckGiftCardAddStatusRequest extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return GiftCardCheckAddStatusModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/giftCard/checkAddStatus.json";
    }
}
