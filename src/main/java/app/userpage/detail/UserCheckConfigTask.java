/*
 * Fetches the user check config from /xhr/user/checkConfig.json with no parameters, pairing it
 * with UserCheckConfigVO as the response model.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

public class UserCheckConfigTask extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return UserCheckConfigVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/checkConfig.json";
    }
}
