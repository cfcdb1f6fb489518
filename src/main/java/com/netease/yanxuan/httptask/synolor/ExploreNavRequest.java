/*
 * Request task for the explore navigation data; it adds no parameters of its own and names
 * ExploreNavModel as its model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.synolor.ExploreNavModel;

public class ExploreNavRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/find/getNav.json";
    }

    @Override
    public Class getModelClass() {
        return ExploreNavModel.class;
    }
}
