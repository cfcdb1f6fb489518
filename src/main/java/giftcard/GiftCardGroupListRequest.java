/*
 * Lists gift cards for one group name, which is put into the query map unchanged, and reads the
 * reply as GiftCardListModel.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardListModel;

/**
 * @描述: 礼品卡列表
 **/
public class GiftCardGroupListRequest extends BaseWzpCommonRequestTask {

    public GiftCardGroupListRequest(String giftCardGroup) {
        mQueryParamsMap.put("giftCardGroup", giftCardGroup);
    }

    @Override
    public String getApi() {
        return "/xhr/giftCard/list.json";
    }

    @Override
    public Class getModelClass() {
        return GiftCardListModel.class;
    }
}
