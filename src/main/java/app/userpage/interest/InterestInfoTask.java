/*
 * Fetches the user's interest info from /xhr/user/getInterest.json with no parameters, returning
 * InterestInfoVO as the response model.
 */
package app.userpage.interest;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.interest.InterestInfoVO;

/**
 * 我的兴趣Task
 */
public class InterestInfoTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return InterestInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/getInterest.json";
    }
}
