/*
 * Asks for the user's mobile number with no parameters, relying on the default constructor, and
 * parses the reply into PersonMobileModel.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.PersonMobileModel;

/**
 * 查询手机号
 */
public class MobileQueryRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/remind/getMobile.json";
    }

    @Override
    public Class getModelClass() {
        return PersonMobileModel.class;
    }
}
