/*
 * Parameterless request: no constructor adds anything, so it is defined only by the fixed relative
 * path and by HomeLatestModule as its response type.
 */
package app.request.home.latest;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.home.newrecommend.HomeLatestModule;

/**
 * 描述：首页预热模块
 */
public class HomeLatestRequest extends BaseWzpRequestTask {
    @Override
    public String buildUrl() {
        return "/xhr/index/getNewProductActivity.json";
    }

    @Override
    public Class getModelClass() {
        return HomeLatestModule.class;
    }
}
