/*
 * Fetches recommended goods for the user center as a JSON POST and parses them as
 * RecommendGoodsVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;

public class UserRecommendRequest extends BaseWzpCommonRequestTask {

    public UserRecommendRequest(long lastItemId, String itemIds) {
        super();
        // 1 = POST
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        // The page size is fixed at 20. lastItemId stays a long and itemIds a string inside the
        // JSON body.
        mBodyMap.put("size", 20);
        mBodyMap.put("lastItemId", lastItemId);
        mBodyMap.put("itemIds", itemIds);
    }

    @Override
    public String getApi() {
        return "/xhr/rcmd/userCenter.json";
    }

    @Override
    public Class getModelClass() {
        return RecommendGoodsVO.class;
    }
}
