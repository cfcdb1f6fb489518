/*
 * Fetches fund info with no parameters, pairing the fixed path /xhr/user/myFund.json with
 * MyFundInfoVO as the response model.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.related.MyFundInfoVO;

/**
 * @comment:我的基金的task
 */
public class MyFundTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return MyFundInfoVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/myFund.json";
    }
}
