/*
 * Requests giftCardList.json with an optional id and reads the reply as PageResultVO.
 */
package giftcard;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.giftcards.PageResultVO;

public class GiftCardListRequest extends BaseWzpCommonRequestTask {
    public GiftCardListRequest(long id) {
        // The id is sent only when it is positive, so 0 or a negative value sends no id parameter
        // at all.
        if (id > 0) {
            mQueryParamsMap.put("id", String.valueOf(id));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/order/giftcard/giftCardList.json";
    }

    @Override
    public Class<PageResultVO> getModelClass() {
        return PageResultVO.class;
    }
}
