/*
 * Fetches the user's collected items from the myCollect endpoint with no parameters, using
 * UserPageTabCollectVO as the response model.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageTabCollectVO;

public class UserCollectTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return UserPageTabCollectVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/myCollect.json";
    }

}
