package app.request.config;

import com.netease.yanxuan.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.config.FloatIconModel;

public class FloatIconRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/common/floatIcons.json";
    }

    @Override
    public Class getModelClass() {
        return FloatIconModel.class;
    }

    /**
     * Returning true marks this API as depending strongly on A/B test state.
     */
    @Override
    public boolean isApiStrongDependOnABTest() {
        return true;
    }
}
