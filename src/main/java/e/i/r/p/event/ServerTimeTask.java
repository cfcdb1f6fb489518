/*
 * Parameterless request to a fixed server-time path, with the reply mapped to SeverTimeModel and
 * no headers set.
 */
package e.i.r.p.event;

import com.netease.talnolor.httptask.all.SeverTimeModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ServerTimeTask extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return SeverTimeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/common/getServerTime.json";
    }

}
