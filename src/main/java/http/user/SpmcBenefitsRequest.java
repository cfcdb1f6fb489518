/*
 * Fetches super-member benefits for the user center as a JSON POST and parses the reply as
 * UserCenterSpmcBenefitsVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;

public class SpmcBenefitsRequest extends BaseWzpCommonRequestTask {

    public SpmcBenefitsRequest(boolean fatigue) {
        super();
        // 1 = POST
        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        // fatigue is stored as a boolean, not as a string, so it keeps its type in the JSON body.
        mBodyMap.put("fatigue", fatigue);
    }

    @Override
    public String getApi() {
        return "/xhr/superMc/ucenter/spmcBenefits.json";
    }

    @Override
    public Class getModelClass() {
        return UserCenterSpmcBenefitsVO.class;
    }
}
