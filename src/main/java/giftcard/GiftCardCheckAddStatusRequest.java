/*
 * Calls checkAddStatus.json with no parameters at all and names GiftCardCheckAddStatusModel as the
 * response model.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardCheckAddStatusModel;

/**
 * @描述: 领取礼品卡校验
 **/
public class GiftCardCheckAddStatusRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/giftCard/checkAddStatus.json";
    }

    @Override
    public Class getModelClass() {
        return GiftCardCheckAddStatusModel.class;
    }
}
