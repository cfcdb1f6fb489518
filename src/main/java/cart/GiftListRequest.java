/*
 * Request that fetches the gift list for a promotion from getGiftList.json, sending promId as a
 * string query parameter; the reply is modeled as GiftStepListVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepListVO;

public class GiftListRequest extends BaseWzpCommonRequestTask {

    /**
     * @param promId 活动id
     */
    public GiftListRequest(long promId) {
        mQueryParamsMap.put("promId", String.valueOf(promId));
    }

    @Override
    public String getApi() {
        return "/xhr/pelbeVia/getGiftList.json";
    }

    @Override
    public Class getModelClass() {
        return GiftStepListVO.class;
    }

}
