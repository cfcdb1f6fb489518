/*
 * Fetches the full user detail with no parameters and parses it as UserInfoDetailVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;

public class UserInfoDetailRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/getDetail.json";
    }

    @Override
    public Class getModelClass() {
        return UserInfoDetailVO.class;
    }

}
