/*
 * Request task with no query parameters. Its response is parsed into UserPageDialogModelVO, and
 * the base class does the sending.
 */
package app.user.popup;

import com.netease.talnolor.httptask.userpage.common.UserPageDialogModelVO;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class UserPopWindowsRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/popWindows.json";
    }

    @Override
    public Class getModelClass() {
        return UserPageDialogModelVO.class;
    }
}
