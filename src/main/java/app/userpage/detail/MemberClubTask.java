/*
 * Fetches the member club data with no parameters; the path is fixed and the response is paired
 * with MemberClubVO.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.related.MemberClubVO;

/**
 * @comment:找到我的会员俱乐部的task
 */
public class MemberClubTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return MemberClubVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/memberClub.json";
    }
}
