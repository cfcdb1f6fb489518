/*
 * Fetches the user check configuration with no parameters and parses it as UserCheckConfigVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

public class UserCheckConfigRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/checkConfig.json";
    }

    @Override
    public Class getModelClass() {
        return UserCheckConfigVO.class;
    }
}
