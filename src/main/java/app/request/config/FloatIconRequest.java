/*
 * Request for the floatIcons endpoint, parsed as FloatIconModel, that returns true from
 * isApiStrongDependOnABTest to the base request task.
 */
package app.request.config;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.config.FloatIconModel;

public class FloatIconRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/common/floatIcons.json";
    }

    @Override
    public Class getModelClass() {
        return FloatIconModel.class;
    }

    @Override
    public boolean isApiStrongDependOnABTest() {
        return true;
    }
}
