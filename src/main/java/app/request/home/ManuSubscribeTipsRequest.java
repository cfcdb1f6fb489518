/*
 * Request with no parameters: the empty constructor adds nothing, so it is defined only by the
 * fixed relative path and by ManuSubscribeModel as its response type.
 */
package app.request.home;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.ManuSubscribeModel;

public class ManuSubscribeTipsRequest extends BaseWzpRequestTask {

    public ManuSubscribeTipsRequest() {
    }

    @Override
    public String buildUrl() {
        return "/xhr/tag/manu/subscribe/tips.json";
    }

    @Override
    public Class getModelClass() {
        return ManuSubscribeModel.class;
    }

}
