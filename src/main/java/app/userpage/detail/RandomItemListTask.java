/*
 * Fetches a random list of collected items from the collect endpoint, sending no parameters, with
 * UserPageCollectRandomVO as the response model.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageCollectRandomVO;

/**
 * Task for requesting user collectList
 */
public class RandomItemListTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return UserPageCollectRandomVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/collect/randomItemList.json";
    }
}
