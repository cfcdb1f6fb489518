package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.GiftCardListUseLogModel;

/**
 * @描述: 礼品卡使用记录
 **/
public class GiftCardUseLogRequest extends BaseWzpCommonRequestTask {

    /**
     * Puts id, size and group into the query map for listUseLog.json.
     */
    public GiftCardUseLogRequest(long id, int size, String giftCardGroup) {

        // The id and size are always sent, even when 0, unlike GiftCardListRequest, which drops an
        // id that is not positive.
        mQueryParamsMap.put("id", String.valueOf(id));
        mQueryParamsMap.put("size", String.valueOf(size));

        mQueryParamsMap.put("giftCardGroup", giftCardGroup);

    }

    @Override
    public String getApi() {
        return "/xhr/giftCard/listUseLog.json";
    }

    @Override
    public Class getModelClass() {
        return GiftCardListUseLogModel.class;
    }
}
