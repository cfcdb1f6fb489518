/*
 * Has no query parameters of its own; it only names the subscribe tips endpoint and
 * ManuSubscribeModel as the reply type.
 */
package app.home.request;

import com.netease.talnolor.httptask.home.ManuSubscribeModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class ManuSubscribeTipsRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/tag/manu/subscribe/tips.json";
    }

    @Override
    public Class getModelClass() {
        return ManuSubscribeModel.class;
    }
}
