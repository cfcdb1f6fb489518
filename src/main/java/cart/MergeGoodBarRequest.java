/*
 * Request for getItemPoolBar.json that sends the id as a string query parameter named promotionId,
 * not promId as in the sibling requests; the reply is modeled as MergeGoodBarVO.
 */
package cart;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;

public class MergeGoodBarRequest extends BaseWzpCommonRequestTask{


    public MergeGoodBarRequest(long promotionId) {
        mQueryParamsMap.put("promotionId", String.valueOf(promotionId));
    }


    @Override
    public String getApi() {
        return "/xhr/pelbeVia/getItemPoolBar.json";
    }

    @Override
    public Class getModelClass() {
        return MergeGoodBarVO.class;
    }
}
