package http.user;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCheckConfigVO;

public class UserCheckConfigRequest extends BaseWzpCommonRequestTask {

    /**
     * Takes no parameters; the response type is UserCheckConfigVO.
     */
    @Override
    public String getApi() {
        return "/xhr/user/checkConfig.json";
    }

    @Override
    public Class getModelClass() {
        return UserCheckConfigVO.class;
    }
}
