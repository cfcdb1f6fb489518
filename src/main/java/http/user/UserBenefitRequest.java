/*
 * Fetches the user's benefits with no parameters and parses them as UserPageBenefitResultVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageBenefitResultVO;

public class UserBenefitRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/myBenefit.json";
    }

    @Override
    public Class getModelClass() {
        return UserPageBenefitResultVO.class;
    }
}
