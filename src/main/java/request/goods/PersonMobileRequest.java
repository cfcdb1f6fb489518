/*
 * Requests from the remind getMobile path with no parameters at all, typing the reply as
 * PersonMobileModel.
 */
package request.goods;

import com.netease.talnolor.httptask.goods.PersonMobileModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class PersonMobileRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return PersonMobileModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/remind/getMobile.json";
    }
}
