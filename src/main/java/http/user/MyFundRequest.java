/*
 * Fetches the user's fund information with no parameters and parses it as MyFundInfoVO.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.related.MyFundInfoVO;

public class MyFundRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/myFund.json";
    }

    @Override
    public Class getModelClass() {
        return MyFundInfoVO.class;
    }
}
