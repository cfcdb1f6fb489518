/*
 * Parameterless request to the user interest endpoint, whose reply is mapped to InterestInfoVO.
 */
package app.userpage;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;

public class InterestRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/getInterest.json";
    }

    @Override
    public Class getModelClass() {
        return InterestInfoVO.class;
    }

}
