/*
 * Asks for recommendations to replace a sold-out item. It sends the item id in a JSON body, set up
 * with the same method value and header as the add-to-cart recommendation request, and parses the
 * reply into SoldOutRcmdVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.SoldOutRcmdVO;

/**
 * 售罄推荐
 */
public class SoldOutRcmdRequest extends BaseWzpCommonRequestTask {

    public SoldOutRcmdRequest(long sourceItemId) {
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        mBodyMap.put("sourceItemId", sourceItemId);
    }

    @Override
    public String getApi() {
        return "/xhr/item/soldOutRecommendItemList.json";
    }

    @Override
    public Class<SoldOutRcmdVO> getModelClass() {
        return SoldOutRcmdVO.class;
    }
}
