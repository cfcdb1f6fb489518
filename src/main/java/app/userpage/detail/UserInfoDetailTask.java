/*
 * Loads the full user detail record with no parameters; SaveUserDetailTask in this package writes
 * detail fields back through saveDetail.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserInfoDetailVO;

/**
 * @comment:获取用户详细信息的task
 */
public class UserInfoDetailTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return UserInfoDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getDetail.json";
    }
}
