/*
 * Finds items similar to one item id, expecting FindSimilarVO.
 */
package app.userpage.similar;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.similar.FindSimilarVO;

public class FindSimilarTask extends BaseWzpRequestTask {

    /**
     * Long.toString keeps every digit, so 9007199254740993 is sent exactly as written.
     */
    public FindSimilarTask(long itemId) {
        queryParams.put("itemId", Long.toString(itemId));
    }

    @Override
    public Class getModelClass() {
        return FindSimilarVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/findSimilar.json";
    }
}
