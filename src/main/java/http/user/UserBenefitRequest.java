package http.user;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserPageBenefitResultVO;

public class UserBenefitRequest extends BaseWzpCommonRequestTask {

    /**
     * Takes no parameters; the response type is UserPageBenefitResultVO.
     */
    @Override
    public String getApi() {
        return "/xhr/user/myBenefit.json";
    }

    @Override
    public Class getModelClass() {
        return UserPageBenefitResultVO.class;
    }
}
