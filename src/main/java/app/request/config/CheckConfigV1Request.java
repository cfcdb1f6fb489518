/*
 * Request with no parameters for the user checkConfigV1 endpoint, whose response is parsed into
 * CheckConfigV1Model.
 */
package app.request.config;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.config.CheckConfigV1Model;

public class CheckConfigV1Request extends BaseWzpCommonRequestTask {

    public CheckConfigV1Request() {
    }

    @Override
    public String getApi() {
        return "/xhr/user/checkConfigV1.json";
    }

    @Override
    public Class getModelClass() {
        return CheckConfigV1Model.class;
    }

}
