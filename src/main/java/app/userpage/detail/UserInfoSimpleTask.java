/*
 * Loads a short form of the user info from /xhr/user/getSimple.json, sending no parameters and
 * expecting UserInfoSimpleVO.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoSimpleVO;

public class UserInfoSimpleTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return UserInfoSimpleVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getSimple.json";
    }

}
