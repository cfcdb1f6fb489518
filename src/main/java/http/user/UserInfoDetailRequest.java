package http.user;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoDetailVO;

public class UserInfoDetailRequest extends BaseWzpCommonRequestTask {

    /**
     * Takes no parameters; the response type is UserInfoDetailVO.
     */
    @Override
    public String getApi() {
        return "/xhr/user/getDetail.json";
    }

    @Override
    public Class getModelClass() {
        return UserInfoDetailVO.class;
    }

}
