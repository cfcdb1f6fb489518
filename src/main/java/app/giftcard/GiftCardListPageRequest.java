/*
 * Pages through the gift card list and narrows getModelClass to Class<PageResultVO>.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.PageResultVO;

/**
 * 礼卡列表分页获取，id 大于 0 时才带上
 */
public class GiftCardListPageRequest extends BaseWzpRequestTask {

    public GiftCardListPageRequest(long id) {
        // An id of 0 or below leaves the key out, so 0 sends no query entries at all, while 42
        // sends id="42".
        if (id > 0) {
            queryParams.put("id", String.valueOf(id));
        }
    }

    @Override
    public Class<PageResultVO> getModelClass() {
        return PageResultVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/giftCardList.json";
    }
}
