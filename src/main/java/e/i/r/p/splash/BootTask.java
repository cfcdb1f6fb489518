/*
 * Requests boot data from a fixed path, sending the caller's version as a query parameter and
 * typing the reply as BootModel.
 */
package e.i.r.p.splash;

import com.netease.yanxuan.httptask.splash.BootModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class BootTask extends BaseWzpRequestTask {

    public BootTask(int version) {
        // The version goes out as decimal text, so 3 becomes "3".
        queryParams.put("version", String.valueOf(version));
    }

    @Override
    public Class<BootModel> getModelClass() {
        return BootModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/index/bootTask.json";
    }
}
