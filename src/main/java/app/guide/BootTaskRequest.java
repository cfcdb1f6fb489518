/*
 * Requests the boot task model for a given version, which is sent as a query parameter to the boot
 * task endpoint.
 */
package app.guide;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.httptask.splash.BootModel;

public class BootTaskRequest extends BaseWzpCommonRequestTask {
    public BootTaskRequest(int version) {
        mQueryParamsMap.put("version", String.valueOf(version));
    }

    @Override
    public String getApi() {
        return "/xhr/index/bootTask.json";
    }

    @Override
    public Class<BootModel> getModelClass() {
        return BootModel.class;
    }
}
