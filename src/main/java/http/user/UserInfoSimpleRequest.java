/*
 * Fetches the short user info with no parameters and parses it as UserInfoSimpleVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoSimpleVO;

public class UserInfoSimpleRequest extends BaseWzpCommonRequestTask{

    @Override
    public String getApi() {
        return "/xhr/user/getSimple.json";
    }

    @Override
    public Class getModelClass() {
        return UserInfoSimpleVO.class;
    }
}
