/*
 * Parameterless request to a fixed navigation path, with the reply mapped to ExploreNavModel and
 * no headers set.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.ExploreNavModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ExploreNavTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return ExploreNavModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/getNav.json";
    }

}
