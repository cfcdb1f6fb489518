/*
 * Requests recommended goods for the user center, sending a size, the last item id and a list of
 * item ids in a JSON body.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;

public class RecommendGoodsTask extends BaseWzpRequestTask {

    /**
     * The size is fixed at 20; lastItemId and itemIds go in as given, the numbers boxed rather
     * than turned into text.
     */
    public RecommendGoodsTask(long lastItemId, String itemIds) {
        flags = 1;
        headers.put("Content-Type", "application/json");
        bodyParams.put("size", 20);
        bodyParams.put("lastItemId", lastItemId);
        bodyParams.put("itemIds", itemIds);
    }

    @Override
    public Class getModelClass() {
        return RecommendGoodsVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/userCenter.json";
    }
}
