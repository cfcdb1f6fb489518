/*
 * Gives the request base it extends the home floor endpoint path and RoofModel as its model class;
 * it adds no headers or body.
 */
package app.api.home;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.home.recommend.RoofModel;

/**
 *  首页楼层
 */
public class HomeFloorRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/index/floor.json";
    }

    @Override
    public Class getModelClass() {
        return RoofModel.class;
    }
}
