/*
 * Loads the user-center guide area from /xhr/user/guideArea.json and parses it into
 * UserCenterGuideAreaVO.
 */
package http.request.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;

public class UserCenterGuideAreaRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/user/guideArea.json";
    }

    @Override
    public Class getModelClass() {
        return UserCenterGuideAreaVO.class;
    }
}
